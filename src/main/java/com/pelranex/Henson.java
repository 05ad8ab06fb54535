/*
 * Entry point for creating activity intent builders in a fluent chain: Henson.with(context) wraps
 * a Context in a WithContextSetState, and each goto method on that object constructs a new
 * IntentBuilder for one activity, passing it the wrapped context. Control always goes through with
 * first, because Henson and WithContextSetState both have private constructors and nothing else
 * creates the state object. The context is the only state, and every builder made from the same
 * state object shares it. The builders are separate instances, one per goto call, so configuring
 * one never affects another.
 */
package com.pelranex;

import android.content.Context;

import com.pelranex.account.StoreSelectorActivity$$IntentBuilder;
import com.pelranex.checkout.CheckoutActivity$$IntentBuilder;
import com.pelranex.checkout.ConfirmationActivity$$IntentBuilder;
import com.pelranex.checkout.NearestStoresForDeliveryActivity$$IntentBuilder;
import com.pelranex.checkout.OnlinePaymentActivity$$IntentBuilder;
import com.pelranex.checkout.PaymentActivity$$IntentBuilder;
import com.pelranex.checkout.PickAddressActivity$$IntentBuilder;
import com.pelranex.checkout.ReviewActivity$$IntentBuilder;
import com.pelranex.flyer.detail.FenrolorFlyerActivity$$IntentBuilder;
import com.pelranex.loyalty.LoyaltyCardDetailsActivity$$IntentBuilder;
import com.pelranex.loyalty.LoyaltyCodeVerificationActivity$$IntentBuilder;
import com.pelranex.loyalty.LoyaltyLinkCardActivity$$IntentBuilder;
import com.pelranex.main.MainActivity$$IntentBuilder;
import com.pelranex.mealplanner.MealPlannerCarouselActivity$$IntentBuilder;
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingActivity$$IntentBuilder;
import com.pelranex.order.OrderDetailsActivity$$IntentBuilder;
import com.pelranex.productdetails.ProductDetailsActivity$$IntentBuilder;
import com.pelranex.productdetails.ProductImageActivity$$IntentBuilder;
import com.pelranex.recipe.RecipeDetailActivity$$IntentBuilder;
import com.pelranex.recipe.RecipeListActivity$$IntentBuilder;
import com.pelranex.scan.ScanActivity$$IntentBuilder;
import com.pelranex.settings.AddressBookActivity$$IntentBuilder;
import com.pelranex.settings.EditAddressActivity$$IntentBuilder;
import com.pelranex.shoppinglist.WebBrowserActivity$$IntentBuilder;
import com.pelranex.stores.StoreActivity$$IntentBuilder;
import com.pelranex.stores.StoreLocatorActivity$$IntentBuilder;
import com.pelranex.tutorial.TutorialActivity$$IntentBuilder;

/**
 * Holds no state of its own; the static with method is its only usable member.
 */
public class Henson {
    /**
     * The context is stored as passed, with no null check, so a null context reaches every builder
     * made afterwards; calling with twice gives two independent state objects.
     */
    public static WithContextSetState with(final Context context) {
        return new WithContextSetState(context);
    }

    /**
     * The private constructor blocks instances, so the class serves only as a namespace for with.
     */
    private Henson() {}

    /**
     * Callers can hold and reuse this public nested type, but only with can create it because its
     * constructor is private.
     */
    public static class WithContextSetState {
        /**
         * Set once in the constructor and never reassigned in this class, so all builders from one
         * state object receive the same context.
         */
        private Context context;

        private WithContextSetState(final Context context) {
            this.context = context;
        }

        /**
         * Every goto method follows this pattern: a fresh builder on each call, so two calls
         * return two unrelated builders, and nothing is cached on the state object.
         */
        public StoreSelectorActivity$$IntentBuilder gotoStoreSelectorActivity() {
            return new StoreSelectorActivity$$IntentBuilder(this.context);
        }

        public RecipeListActivity$$IntentBuilder gotoRecipeListActivity() {
            return new RecipeListActivity$$IntentBuilder(this.context);
        }

        public EditAddressActivity$$IntentBuilder gotoEditAddressActivity() {
            return new EditAddressActivity$$IntentBuilder(this.context);
        }

        public AddressBookActivity$$IntentBuilder gotoAddressBookActivity() {
            return new AddressBookActivity$$IntentBuilder(this.context);
        }

        public RecipeDetailActivity$$IntentBuilder gotoRecipeDetailActivity() {
            return new RecipeDetailActivity$$IntentBuilder(this.context);
        }

        public TutorialActivity$$IntentBuilder gotoTutorialActivity() {
            return new TutorialActivity$$IntentBuilder(this.context);
        }

        public LoyaltyCodeVerificationActivity$$IntentBuilder gotoLoyaltyCodeVerificationActivity() {
            return new LoyaltyCodeVerificationActivity$$IntentBuilder(this.context);
        }

        public NearestStoresForDeliveryActivity$$IntentBuilder gotoNearestStoresForDeliveryActivity() {
            return new NearestStoresForDeliveryActivity$$IntentBuilder(this.context);
        }

        public ProductDetailsActivity$$IntentBuilder gotoProductDetailsActivity() {
            return new ProductDetailsActivity$$IntentBuilder(this.context);
        }

        public OrderDetailsActivity$$IntentBuilder gotoOrderDetailsActivity() {
            return new OrderDetailsActivity$$IntentBuilder(this.context);
        }

        /**
         * Checkout, payment, review, confirmation, pick-address and nearest-stores builders come
         * from the checkout package; the imports show which feature package each builder belongs
         * to.
         */
        public CheckoutActivity$$IntentBuilder gotoCheckoutActivity() {
            return new CheckoutActivity$$IntentBuilder(this.context);
        }

        /**
         * There is no required order among the goto methods; each depends only on the stored
         * context, not on earlier calls.
         */
        public MainActivity$$IntentBuilder gotoMainActivity() {
            return new MainActivity$$IntentBuilder(this.context);
        }

        public OnlinePaymentActivity$$IntentBuilder gotoOnlinePaymentActivity() {
            return new OnlinePaymentActivity$$IntentBuilder(this.context);
        }

        public FenrolorFlyerActivity$$IntentBuilder gotoFenrolorFlyerActivity() {
            return new FenrolorFlyerActivity$$IntentBuilder(this.context);
        }

        public ReviewActivity$$IntentBuilder gotoReviewActivity() {
            return new ReviewActivity$$IntentBuilder(this.context);
        }

        public StoreActivity$$IntentBuilder gotoStoreActivity() {
            return new StoreActivity$$IntentBuilder(this.context);
        }

        public WebBrowserActivity$$IntentBuilder gotoWebBrowserActivity() {
            return new WebBrowserActivity$$IntentBuilder(this.context);
        }

        public MealPlannerOnboardingActivity$$IntentBuilder gotoMealPlannerOnboardingActivity() {
            return new MealPlannerOnboardingActivity$$IntentBuilder(this.context);
        }

        public MealPlannerCarouselActivity$$IntentBuilder gotoMealPlannerCarouselActivity() {
            return new MealPlannerCarouselActivity$$IntentBuilder(this.context);
        }

        public PickAddressActivity$$IntentBuilder gotoPickAddressActivity() {
            return new PickAddressActivity$$IntentBuilder(this.context);
        }

        public StoreLocatorActivity$$IntentBuilder gotoStoreLocatorActivity() {
            return new StoreLocatorActivity$$IntentBuilder(this.context);
        }

        public LoyaltyCardDetailsActivity$$IntentBuilder gotoLoyaltyCardDetailsActivity() {
            return new LoyaltyCardDetailsActivity$$IntentBuilder(this.context);
        }

        public PaymentActivity$$IntentBuilder gotoPaymentActivity() {
            return new PaymentActivity$$IntentBuilder(this.context);
        }

        public LoyaltyLinkCardActivity$$IntentBuilder gotoLoyaltyLinkCardActivity() {
            return new LoyaltyLinkCardActivity$$IntentBuilder(this.context);
        }

        public ProductImageActivity$$IntentBuilder gotoProductImageActivity() {
            return new ProductImageActivity$$IntentBuilder(this.context);
        }

        public ConfirmationActivity$$IntentBuilder gotoConfirmationActivity() {
            return new ConfirmationActivity$$IntentBuilder(this.context);
        }

        /**
         * Adding a screen takes a matching import plus one more method of this shape; no code
         * depends on the order of these methods.
         */
        public ScanActivity$$IntentBuilder gotoScanActivity() {
            return new ScanActivity$$IntentBuilder(this.context);
        }
    }
}
