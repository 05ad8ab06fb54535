/*
 * Builds a single process-wide injection scope and fills it with one injector for each class
 * registered below. get() creates that one instance lazily with double-checked locking. A one-shot
 * flag turns a nested construction attempt on the same thread into an IllegalStateException
 * instead of a second object. Construction and registration are separate steps: the constructor
 * registers nothing, and the table is filled only when initialize() runs. initialize() first adds
 * the scope returned by CoreScope.get() as a delegate, then pairs each class literal with its
 * matching _ItchInjector, each built with this scope.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchScope;
import com.pelranex.account.StoreSelectorActivity;
import com.pelranex.account.StoreSelectorActivity_ItchInjector;
import com.pelranex.accountdeletion.AccountDeletionActivity;
import com.pelranex.accountdeletion.AccountDeletionActivity_ItchInjector;
import com.pelranex.accountdeletion.AccountDeletionFragment;
import com.pelranex.accountdeletion.AccountDeletionFragment_ItchInjector;
import com.pelranex.checkout.AddPhoneNumberDialogFragment;
import com.pelranex.checkout.AddPhoneNumberDialogFragment_ItchInjector;
import com.pelranex.checkout.AddressView;
import com.pelranex.checkout.AddressView_ItchInjector;
import com.pelranex.checkout.BillingAddressView;
import com.pelranex.checkout.BillingAddressView_ItchInjector;
import com.pelranex.checkout.CartSummaryView;
import com.pelranex.checkout.CartSummaryView_ItchInjector;
import com.pelranex.checkout.CheckoutActivity;
import com.pelranex.checkout.CheckoutActivity_ItchInjector;
import com.pelranex.checkout.CheckoutLoyaltyFragment;
import com.pelranex.checkout.CheckoutLoyaltyFragment_ItchInjector;
import com.pelranex.checkout.ConfirmationActivity;
import com.pelranex.checkout.ConfirmationActivity_ItchInjector;
import com.pelranex.checkout.NearestStoresForDeliveryActivity;
import com.pelranex.checkout.NearestStoresForDeliveryActivity_ItchInjector;
import com.pelranex.checkout.OnlinePaymentActivity;
import com.pelranex.checkout.OnlinePaymentActivity_ItchInjector;
import com.pelranex.checkout.PaymentActivity;
import com.pelranex.checkout.PaymentActivity_ItchInjector;
import com.pelranex.checkout.PaymentNewCardView;
import com.pelranex.checkout.PaymentNewCardView_ItchInjector;
import com.pelranex.checkout.PaymentOptionView;
import com.pelranex.checkout.PaymentOptionView_ItchInjector;
import com.pelranex.checkout.PaymentWalletView;
import com.pelranex.checkout.PaymentWalletView_ItchInjector;
import com.pelranex.checkout.PickAddressActivity;
import com.pelranex.checkout.PickAddressActivity_ItchInjector;
import com.pelranex.checkout.PromoView;
import com.pelranex.checkout.PromoView_ItchInjector;
import com.pelranex.checkout.ReviewActivity;
import com.pelranex.checkout.ReviewActivity_ItchInjector;
import com.pelranex.checkout.ShippingAddressView;
import com.pelranex.checkout.ShippingAddressView_ItchInjector;
import com.pelranex.checkout.timeslot.TimeslotView;
import com.pelranex.checkout.timeslot.TimeslotView_ItchInjector;
import com.pelranex.contactus.ContactUsActivity;
import com.pelranex.contactus.ContactUsActivity_ItchInjector;
import com.pelranex.contactus.ContactUsFragment;
import com.pelranex.contactus.ContactUsFragment_ItchInjector;
import com.pelranex.flyer.FlyerFragment;
import com.pelranex.flyer.FlyerFragment_ItchInjector;
import com.pelranex.flyer.all.AllFlyersFragment;
import com.pelranex.flyer.all.AllFlyersFragment_ItchInjector;
import com.pelranex.flyer.detail.FenrolorFlyerActivity;
import com.pelranex.flyer.detail.FenrolorFlyerActivity_ItchInjector;
import com.pelranex.home.HomeFragment;
import com.pelranex.home.HomeFragment_ItchInjector;
import com.pelranex.loyalty.LoyaltyCardDetailsActivity;
import com.pelranex.loyalty.LoyaltyCardDetailsActivity_ItchInjector;
import com.pelranex.loyalty.LoyaltyCardEditFragment;
import com.pelranex.loyalty.LoyaltyCardEditFragment_ItchInjector;
import com.pelranex.loyalty.LoyaltyCardLinkingFragment;
import com.pelranex.loyalty.LoyaltyCardLinkingFragment_ItchInjector;
import com.pelranex.loyalty.LoyaltyCodeVerificationActivity;
import com.pelranex.loyalty.LoyaltyCodeVerificationActivity_ItchInjector;
import com.pelranex.loyalty.LoyaltyCodeVerificationFragment;
import com.pelranex.loyalty.LoyaltyCodeVerificationFragment_ItchInjector;
import com.pelranex.loyalty.LoyaltyHorizontalCardDetailsActivity;
import com.pelranex.loyalty.LoyaltyHorizontalCardDetailsActivity_ItchInjector;
import com.pelranex.loyalty.LoyaltyLinkCardActivity;
import com.pelranex.loyalty.LoyaltyLinkCardActivity_ItchInjector;
import com.pelranex.main.BaseDeepLinkActivity;
import com.pelranex.main.BaseDeepLinkActivity_ItchInjector;
import com.pelranex.main.MainActivity;
import com.pelranex.main.MainActivity_ItchInjector;
import com.pelranex.mealplanner.MealPlannerCarouselActivity;
import com.pelranex.mealplanner.MealPlannerCarouselActivity_ItchInjector;
import com.pelranex.mealplanner.filters.MealPlannerCarouselPreferencesDialogFragment;
import com.pelranex.mealplanner.filters.MealPlannerCarouselPreferencesDialogFragment_ItchInjector;
import com.pelranex.mealplanner.home.MealPlannerHomeFragment;
import com.pelranex.mealplanner.home.MealPlannerHomeFragment_ItchInjector;
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingActivity;
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingActivity_ItchInjector;
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingSlidesFragment;
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingSlidesFragment_ItchInjector;
import com.pelranex.mealplanner.onboarding.TadaPresentationFragment;
import com.pelranex.mealplanner.onboarding.TadaPresentationFragment_ItchInjector;
import com.pelranex.mealplanner.pantry.MealPlannerPantryItemsActivity;
import com.pelranex.mealplanner.pantry.MealPlannerPantryItemsActivity_ItchInjector;
import com.pelranex.mealplanner.recipelist.MealPlannerRecipeListFragment;
import com.pelranex.mealplanner.recipelist.MealPlannerRecipeListFragment_ItchInjector;
import com.pelranex.mealplanner.recipelist.MealPlannerSectionPickerDialogFragment;
import com.pelranex.mealplanner.recipelist.MealPlannerSectionPickerDialogFragment_ItchInjector;
import com.pelranex.mealplanner.recipelist.RecipeTutorialDialogFragment;
import com.pelranex.mealplanner.recipelist.RecipeTutorialDialogFragment_ItchInjector;
import com.pelranex.more.AboutActivity;
import com.pelranex.more.AboutActivity_ItchInjector;
import com.pelranex.more.AdminPanelActivity;
import com.pelranex.more.AdminPanelActivity_ItchInjector;
import com.pelranex.more.AdminPanelFragment;
import com.pelranex.more.AdminPanelFragment_ItchInjector;
import com.pelranex.more.MoreActivity;
import com.pelranex.more.MoreActivity_ItchInjector;
import com.pelranex.more.MoreFragment;
import com.pelranex.more.MoreFragment_ItchInjector;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.multiscreen.BaseMultiScreenActivity_ItchInjector;
import com.pelranex.notifications.PushNotificationPreferencesActivityV2;
import com.pelranex.notifications.PushNotificationPreferencesActivityV2_ItchInjector;
import com.pelranex.offers.MassOfferDetailsActivity;
import com.pelranex.offers.MassOfferDetailsActivity_ItchInjector;
import com.pelranex.offers.OfferDetailsActivity;
import com.pelranex.offers.OfferDetailsActivity_ItchInjector;
import com.pelranex.offers.OffersTabFragment;
import com.pelranex.offers.OffersTabFragment_ItchInjector;
import com.pelranex.offers.exploremore.OffersExploreMoreActivity;
import com.pelranex.offers.exploremore.OffersExploreMoreActivity_ItchInjector;
import com.pelranex.offers.past.PastOffersFragment;
import com.pelranex.offers.past.PastOffersFragment_ItchInjector;
import com.pelranex.order.OrderDetailsActivity;
import com.pelranex.order.OrderDetailsActivity_ItchInjector;
import com.pelranex.order.OrderDetailsAdapter;
import com.pelranex.order.OrderDetailsAdapter_ItchInjector;
import com.pelranex.order.OrderDetailsViewController;
import com.pelranex.order.OrderDetailsViewController_ItchInjector;
import com.pelranex.order.OrderHistoryActivity;
import com.pelranex.order.OrderHistoryActivity_ItchInjector;
import com.pelranex.order.OrderHistoryViewController;
import com.pelranex.order.OrderHistoryViewController_ItchInjector;
import com.pelranex.popup.UserCommentsDialog;
import com.pelranex.popup.UserCommentsDialog_ItchInjector;
import com.pelranex.preferencecenter.PreferenceCenterActivity;
import com.pelranex.preferencecenter.PreferenceCenterActivity_ItchInjector;
import com.pelranex.preferencecenter.PreferenceCenterFragment;
import com.pelranex.preferencecenter.PreferenceCenterFragment_ItchInjector;
import com.pelranex.privacypolicy.PrivacyPolicyActivity;
import com.pelranex.privacypolicy.PrivacyPolicyActivity_ItchInjector;
import com.pelranex.privacypolicy.PrivacyPolicyFragment;
import com.pelranex.privacypolicy.PrivacyPolicyFragment_ItchInjector;
import com.pelranex.product.ProductListFragment;
import com.pelranex.product.ProductListFragment_ItchInjector;
import com.pelranex.productcategories.ProductCategoriesFragment;
import com.pelranex.productcategories.ProductCategoriesFragment_ItchInjector;
import com.pelranex.productcategories.ProductSubCategoriesFragment;
import com.pelranex.productcategories.ProductSubCategoriesFragment_ItchInjector;
import com.pelranex.productdetails.ProductDetailsActivity;
import com.pelranex.productdetails.ProductDetailsActivity_ItchInjector;
import com.pelranex.productdetails.ProductDetailsFragment;
import com.pelranex.productdetails.ProductDetailsFragment_ItchInjector;
import com.pelranex.productdetails.ProductImageActivity;
import com.pelranex.productdetails.ProductImageActivity_ItchInjector;
import com.pelranex.profileupdate.ProfileUpdateActivity;
import com.pelranex.profileupdate.ProfileUpdateActivity_ItchInjector;
import com.pelranex.profileupdate.ProfileUpdateFragment;
import com.pelranex.profileupdate.ProfileUpdateFragment_ItchInjector;
import com.pelranex.recipe.RecipeDetailActivity;
import com.pelranex.recipe.RecipeDetailActivity_ItchInjector;
import com.pelranex.recipe.RecipeDetailFragment;
import com.pelranex.recipe.RecipeDetailFragment_ItchInjector;
import com.pelranex.recipe.RecipeListActivity;
import com.pelranex.recipe.RecipeListActivity_ItchInjector;
import com.pelranex.recipe.RecipeListFragment;
import com.pelranex.recipe.RecipeListFragment_ItchInjector;
import com.pelranex.recipe.RecipePreparationView;
import com.pelranex.recipe.RecipePreparationView_ItchInjector;
import com.pelranex.recipe.ShareContentReceiver;
import com.pelranex.recipe.ShareContentReceiver_ItchInjector;
import com.pelranex.scan.ScanActivity;
import com.pelranex.scan.ScanActivity_ItchInjector;
import com.pelranex.settings.AddressBookActivity;
import com.pelranex.settings.AddressBookActivity_ItchInjector;
import com.pelranex.settings.AddressBookFragment;
import com.pelranex.settings.AddressBookFragment_ItchInjector;
import com.pelranex.settings.AddressCFC2VoilaBanner;
import com.pelranex.settings.AddressCFC2VoilaBanner_ItchInjector;
import com.pelranex.settings.EditAddressActivity;
import com.pelranex.settings.EditAddressActivity_ItchInjector;
import com.pelranex.settings.EditAddressFragment;
import com.pelranex.settings.EditAddressFragment_ItchInjector;
import com.pelranex.settings.SettingsActivity;
import com.pelranex.settings.SettingsActivity_ItchInjector;
import com.pelranex.settings.SettingsFragment;
import com.pelranex.settings.SettingsFragment_ItchInjector;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter_ItchInjector;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentView;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentViewController;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentViewController_ItchInjector;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentView_ItchInjector;
import com.pelranex.shoppinglist.ClearCartButton;
import com.pelranex.shoppinglist.ClearCartButton_ItchInjector;
import com.pelranex.shoppinglist.CuratedListDetailActivity;
import com.pelranex.shoppinglist.CuratedListDetailActivity_ItchInjector;
import com.pelranex.shoppinglist.PromoCodeView;
import com.pelranex.shoppinglist.PromoCodeView_ItchInjector;
import com.pelranex.shoppinglist.ShoppingCartActivity;
import com.pelranex.shoppinglist.ShoppingCartActivity_ItchInjector;
import com.pelranex.shoppinglist.ShoppingCartCFC2VoilaBanner;
import com.pelranex.shoppinglist.ShoppingCartCFC2VoilaBanner_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailAdapter;
import com.pelranex.shoppinglist.ShoppingListDetailAdapterTablet;
import com.pelranex.shoppinglist.ShoppingListDetailAdapterTablet_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailAdapter_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView;
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailContentView;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewController;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewController_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewTablet;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewTablet_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailContentView_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailFragment;
import com.pelranex.shoppinglist.ShoppingListDetailFragment_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailHeaderView;
import com.pelranex.shoppinglist.ShoppingListDetailHeaderView_ItchInjector;
import com.pelranex.shoppinglist.WebBrowserActivity;
import com.pelranex.shoppinglist.WebBrowserActivity_ItchInjector;
import com.pelranex.shoppinglist.list.ListOfShoppingListsFragment;
import com.pelranex.shoppinglist.list.ListOfShoppingListsFragment_ItchInjector;
import com.pelranex.shoppinglist.list.ShoppingListDetailsActivity;
import com.pelranex.shoppinglist.list.ShoppingListDetailsActivity_ItchInjector;
import com.pelranex.shoppinglistandtada.shoppinglists.ListTabFragment;
import com.pelranex.shoppinglistandtada.shoppinglists.ListTabFragment_ItchInjector;
import com.pelranex.splash.AppBootErrorActivity;
import com.pelranex.splash.AppBootErrorActivity_ItchInjector;
import com.pelranex.splash.MaintenanceActivity;
import com.pelranex.splash.MaintenanceActivity_ItchInjector;
import com.pelranex.stores.BaseStoreLocatorActivity;
import com.pelranex.stores.BaseStoreLocatorActivity_ItchInjector;
import com.pelranex.stores.StoreActivity;
import com.pelranex.stores.StoreActivity_ItchInjector;
import com.pelranex.stores.StoreDetailsView;
import com.pelranex.stores.StoreDetailsViewController;
import com.pelranex.stores.StoreDetailsViewController_ItchInjector;
import com.pelranex.stores.StoreDetailsView_ItchInjector;
import com.pelranex.stores.StoreLocatorActivity;
import com.pelranex.stores.StoreLocatorActivityDelegate;
import com.pelranex.stores.StoreLocatorActivityDelegateTablet;
import com.pelranex.stores.StoreLocatorActivityDelegateTablet_ItchInjector;
import com.pelranex.stores.StoreLocatorActivityDelegate_ItchInjector;
import com.pelranex.stores.StoreLocatorActivity_ItchInjector;
import com.pelranex.stores.v2.StoreLocatorActivityV2;
import com.pelranex.stores.v2.StoreLocatorActivityV2_ItchInjector;
import com.pelranex.tutorial.TutorialActivity;
import com.pelranex.tutorial.TutorialActivity_ItchInjector;
import com.pelranex.util.BaseViewModelActivity;
import com.pelranex.util.BaseViewModelActivity_ItchInjector;
import com.pelranex.util.DialogFragmentViewModel;
import com.pelranex.util.DialogFragmentViewModel_ItchInjector;
import com.pelranex.util.SpinnerInteractionListener;
import com.pelranex.util.SpinnerInteractionListener_ItchInjector;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Final with a private constructor, so get() is the only place an AndroidScope is created. The
 * registration logic lives in initialize(), which overrides the ItchScope hook, rather than in the
 * constructor.
 */
public final class AndroidScope extends ItchScope {
    /**
     * Holds the single instance and is written once, under the class lock. Because the field is
     * volatile, a thread that reads a non-null value in get()'s first, unlocked check also sees
     * the fully constructed object. That thread can then return it without taking the lock.
     */
    private static volatile AndroidScope instance;
    /**
     * A one-shot guard that flips from false to true on the first construction attempt. Nothing in
     * this class resets it, so any later pass through the construction branch finds it already
     * true and throws.
     */
    private static AtomicBoolean reentryBarrier = new AtomicBoolean(false);

    /**
     * Empty body, so building the object runs nothing beyond the ItchScope superclass constructor.
     * No injector is registered until initialize() is called on the instance.
     */
    private AndroidScope() {
    }

    /**
     * Returns the one shared scope and creates it on first use. On the first call, instance is
     * null, so the caller takes the class lock, re-checks, sets the guard from false to true,
     * constructs, assigns and returns. A second thread racing that call blocks on the lock, then
     * sees a non-null instance on its re-check and returns the same object. Every later call
     * returns from the first check without locking.
     */
    public static AndroidScope get() {
        //noinspection ConstantConditions
        if (instance == null) {
            // Locks on the class object, so every thread that finds instance null is serialised
            // here. Java monitors are reentrant, so the thread already holding this lock can pass
            // it again if it calls get() from inside construction.
            synchronized (AndroidScope.class) {
                //noinspection ConstantConditions
                if (instance == null) {
                    // A second construction attempt means get() was re-entered during initialization
                    if ((!reentryBarrier.compareAndSet(false, true))) {
                        // With a successful first construction, only a same-thread re-entry can
                        // reach this point. Such a nested call passes the reentrant lock, still
                        // sees instance as null because the assignment below has not happened yet,
                        // and finds the guard already true. Other threads never get here while
                        // construction is running, because they wait on the lock and afterwards
                        // see a non-null instance.
                        throw new IllegalStateException("Scope.get() cannot be called while initializing. For example: check for any Scope.get().inject(this) in objects provided by configurators");
                    }
                    // The assignment happens only after the constructor returns, so the volatile
                    // write publishes a complete object. A nested get() made during construction
                    // still reads null, and that is what sends it into the guard check above.
                    instance = new AndroidScope();
                }
            }
        }

        // Every caller gets this same object, including threads that raced on the first call.
        return instance;
    }

    /**
     * Fills this scope's registrations. The delegate goes first, then one injector for each listed
     * class. Because the constructor is private and only get() calls it, `this` here is the object
     * held in `instance`. Every injector is therefore built around that one shared scope. The
     * constructor does not call this method, so it takes effect only when it is invoked on the
     * instance.
     */
    @Override
    public void initialize() {
        // Adds the scope returned by CoreScope.get() as a delegate before any injector is created.
        // Calling CoreScope.get() here means that scope is obtained at this point of
        // initialization, not earlier.
        registerDelegateScope(CoreScope.get());
        // Each line below follows the same pattern: the class literal is the key, and the value is
        // a new instance of the class's _ItchInjector counterpart, constructed with this scope.
        // Keys are exact class literals, so a type is matched only by the entry written for it
        // here.
        registerInjector(AddPhoneNumberDialogFragment.class, new AddPhoneNumberDialogFragment_ItchInjector(this));
        registerInjector(MealPlannerSectionPickerDialogFragment.class, new MealPlannerSectionPickerDialogFragment_ItchInjector(this));
        // EditAddressActivity is registered here and EditAddressFragment much further down. Each
        // has its own entry keyed by its own class, so a change to one leaves the other's
        // registration as it was.
        registerInjector(EditAddressActivity.class, new EditAddressActivity_ItchInjector(this));
        registerInjector(PastOffersFragment.class, new PastOffersFragment_ItchInjector(this));
        registerInjector(RecipeTutorialDialogFragment.class, new RecipeTutorialDialogFragment_ItchInjector(this));
        // AccountDeletionActivity and AccountDeletionFragment each get their own entry. The same
        // split applies to other activity and fragment pairs here, such as ProfileUpdate,
        // PreferenceCenter, ContactUs, PrivacyPolicy, Settings, AddressBook, AdminPanel and More.
        // These pairs are registered in separate lines.
        registerInjector(AccountDeletionActivity.class, new AccountDeletionActivity_ItchInjector(this));
        registerInjector(MoreFragment.class, new MoreFragment_ItchInjector(this));
        registerInjector(StoreDetailsViewController.class, new StoreDetailsViewController_ItchInjector(this));
        // The controller for BaseShoppingListDetailContentView is registered here, and
        // ShoppingListDetailContentViewController is registered separately further down. Base and
        // concrete controllers each have a distinct key with a distinct injector instance.
        registerInjector(BaseShoppingListDetailContentViewController.class, new BaseShoppingListDetailContentViewController_ItchInjector(this));
        // PelranexApplication and its injector are not imported. They resolve from this class's
        // own package, com.pelranex, as Java does for unqualified names.
        registerInjector(PelranexApplication.class, new PelranexApplication_ItchInjector(this));
        registerInjector(MassOfferDetailsActivity.class, new MassOfferDetailsActivity_ItchInjector(this));
        // FoodJourneyActivity is not imported either. Like PelranexApplication, it resolves from
        // the com.pelranex package this class belongs to.
        registerInjector(FoodJourneyActivity.class, new FoodJourneyActivity_ItchInjector(this));
        registerInjector(RecipeListFragment.class, new RecipeListFragment_ItchInjector(this));
        registerInjector(SettingsFragment.class, new SettingsFragment_ItchInjector(this));
        // This is the phone-layout content view. ShoppingListDetailContentViewTablet gets its own
        // entry further down, and BaseShoppingListDetailContentView gets another, so the three
        // layout variants each have a separate injector.
        registerInjector(ShoppingListDetailContentView.class, new ShoppingListDetailContentView_ItchInjector(this));
        registerInjector(LoyaltyCardEditFragment.class, new LoyaltyCardEditFragment_ItchInjector(this));
        registerInjector(ProfileUpdateActivity.class, new ProfileUpdateActivity_ItchInjector(this));
        registerInjector(TadaPresentationFragment.class, new TadaPresentationFragment_ItchInjector(this));
        // The tablet adapter is registered apart from ShoppingListDetailAdapter a few lines below.
        // Each variant is keyed by its own class.
        registerInjector(ShoppingListDetailAdapterTablet.class, new ShoppingListDetailAdapterTablet_ItchInjector(this));
        registerInjector(LoyaltyHorizontalCardDetailsActivity.class, new LoyaltyHorizontalCardDetailsActivity_ItchInjector(this));
        // StoreLocatorActivityV2, from the v2 package, has an entry of its own. It sits alongside
        // StoreLocatorActivity and BaseStoreLocatorActivity, which are registered separately
        // further down.
        registerInjector(StoreLocatorActivityV2.class, new StoreLocatorActivityV2_ItchInjector(this));
        registerInjector(MealPlannerOnboardingActivity.class, new MealPlannerOnboardingActivity_ItchInjector(this));
        registerInjector(StoreSelectorActivity.class, new StoreSelectorActivity_ItchInjector(this));
        registerInjector(LoyaltyCardLinkingFragment.class, new LoyaltyCardLinkingFragment_ItchInjector(this));
        // Registration is not limited to activities, fragments and views. This listener type gets
        // an entry, and so do adapters, view controllers, a broadcast-named receiver and
        // DialogFragmentViewModel.
        registerInjector(SpinnerInteractionListener.class, new SpinnerInteractionListener_ItchInjector(this));
        // PaymentOptionView, PaymentWalletView and PaymentNewCardView are three separate entries
        // spread through this method. Search by class literal to find each one.
        registerInjector(PaymentOptionView.class, new PaymentOptionView_ItchInjector(this));
        registerInjector(AllFlyersFragment.class, new AllFlyersFragment_ItchInjector(this));
        registerInjector(ShoppingListDetailAdapter.class, new ShoppingListDetailAdapter_ItchInjector(this));
        registerInjector(WebBrowserActivity.class, new WebBrowserActivity_ItchInjector(this));
        // This is the tablet delegate for the store locator. The phone-named
        // StoreLocatorActivityDelegate is registered near the end of the method under its own key.
        registerInjector(StoreLocatorActivityDelegateTablet.class, new StoreLocatorActivityDelegateTablet_ItchInjector(this));
        registerInjector(RecipeListActivity.class, new RecipeListActivity_ItchInjector(this));
        // ShareContentReceiver is registered like any other class. Its injector is built with this
        // scope in the same way as the injectors for the UI types.
        registerInjector(ShareContentReceiver.class, new ShareContentReceiver_ItchInjector(this));
        registerInjector(PaymentWalletView.class, new PaymentWalletView_ItchInjector(this));
        registerInjector(MealPlannerRecipeListFragment.class, new MealPlannerRecipeListFragment_ItchInjector(this));
        registerInjector(PreferenceCenterActivity.class, new PreferenceCenterActivity_ItchInjector(this));
        registerInjector(MealPlannerPantryItemsActivity.class, new MealPlannerPantryItemsActivity_ItchInjector(this));
        registerInjector(PushNotificationPreferencesActivityV2.class, new PushNotificationPreferencesActivityV2_ItchInjector(this));
        registerInjector(OrderHistoryActivity.class, new OrderHistoryActivity_ItchInjector(this));
        registerInjector(PromoView.class, new PromoView_ItchInjector(this));
        registerInjector(CheckoutLoyaltyFragment.class, new CheckoutLoyaltyFragment_ItchInjector(this));
        registerInjector(ClearCartButton.class, new ClearCartButton_ItchInjector(this));
        registerInjector(ContactUsFragment.class, new ContactUsFragment_ItchInjector(this));
        registerInjector(ProductCategoriesFragment.class, new ProductCategoriesFragment_ItchInjector(this));
        registerInjector(RecipeDetailFragment.class, new RecipeDetailFragment_ItchInjector(this));
        // ShippingAddressView, AddressView and BillingAddressView each have their own line.
        // Registration here does not relate one entry to another.
        registerInjector(ShippingAddressView.class, new ShippingAddressView_ItchInjector(this));
        registerInjector(ReviewActivity.class, new ReviewActivity_ItchInjector(this));
        // BaseFragment resolves from this package without an import. It is registered as a key of
        // its own, separate from every fragment subclass listed in this method.
        registerInjector(BaseFragment.class, new BaseFragment_ItchInjector(this));
        registerInjector(RecipePreparationView.class, new RecipePreparationView_ItchInjector(this));
        registerInjector(OffersExploreMoreActivity.class, new OffersExploreMoreActivity_ItchInjector(this));
        registerInjector(AdminPanelActivity.class, new AdminPanelActivity_ItchInjector(this));
        registerInjector(TimeslotView.class, new TimeslotView_ItchInjector(this));
        // The order-details view controller, adapter and activity are three distinct entries. They
        // are scattered through the method rather than grouped by package.
        registerInjector(OrderDetailsViewController.class, new OrderDetailsViewController_ItchInjector(this));
        registerInjector(FlyerFragment.class, new FlyerFragment_ItchInjector(this));
        registerInjector(TutorialActivity.class, new TutorialActivity_ItchInjector(this));
        registerInjector(ConfirmationActivity.class, new ConfirmationActivity_ItchInjector(this));
        registerInjector(RecipeDetailActivity.class, new RecipeDetailActivity_ItchInjector(this));
        registerInjector(AddressCFC2VoilaBanner.class, new AddressCFC2VoilaBanner_ItchInjector(this));
        registerInjector(AdminPanelFragment.class, new AdminPanelFragment_ItchInjector(this));
        registerInjector(ContactUsActivity.class, new ContactUsActivity_ItchInjector(this));
        registerInjector(ShoppingListDetailCheckoutButtonView.class, new ShoppingListDetailCheckoutButtonView_ItchInjector(this));
        registerInjector(ProductDetailsActivity.class, new ProductDetailsActivity_ItchInjector(this));
        registerInjector(CuratedListDetailActivity.class, new CuratedListDetailActivity_ItchInjector(this));
        registerInjector(StoreActivity.class, new StoreActivity_ItchInjector(this));
        registerInjector(PaymentActivity.class, new PaymentActivity_ItchInjector(this));
        // AbstractShoppingListItemAdapter is registered under its own class literal, even though
        // the name marks it abstract. The key is just the class object, so it need not be a
        // concrete type.
        registerInjector(AbstractShoppingListItemAdapter.class, new AbstractShoppingListItemAdapter_ItchInjector(this));
        registerInjector(StoreDetailsView.class, new StoreDetailsView_ItchInjector(this));
        registerInjector(OrderDetailsAdapter.class, new OrderDetailsAdapter_ItchInjector(this));
        registerInjector(AccountDeletionFragment.class, new AccountDeletionFragment_ItchInjector(this));
        registerInjector(CartSummaryView.class, new CartSummaryView_ItchInjector(this));
        registerInjector(ShoppingListDetailHeaderView.class, new ShoppingListDetailHeaderView_ItchInjector(this));
        registerInjector(OffersTabFragment.class, new OffersTabFragment_ItchInjector(this));
        registerInjector(AddressBookActivity.class, new AddressBookActivity_ItchInjector(this));
        registerInjector(AboutActivity.class, new AboutActivity_ItchInjector(this));
        registerInjector(SettingsActivity.class, new SettingsActivity_ItchInjector(this));
        // BaseViewModelFragment resolves from com.pelranex without an import. Its activity
        // counterpart, BaseViewModelActivity, comes from the util package and is imported at the
        // top.
        registerInjector(BaseViewModelFragment.class, new BaseViewModelFragment_ItchInjector(this));
        registerInjector(MaintenanceActivity.class, new MaintenanceActivity_ItchInjector(this));
        registerInjector(PaymentNewCardView.class, new PaymentNewCardView_ItchInjector(this));
        registerInjector(FenrolorFlyerActivity.class, new FenrolorFlyerActivity_ItchInjector(this));
        registerInjector(ListTabFragment.class, new ListTabFragment_ItchInjector(this));
        // StoreLocatorActivity is registered here and BaseStoreLocatorActivity a few lines below.
        // Base and derived classes each carry a separate entry and injector.
        registerInjector(StoreLocatorActivity.class, new StoreLocatorActivity_ItchInjector(this));
        registerInjector(ShoppingListDetailsActivity.class, new ShoppingListDetailsActivity_ItchInjector(this));
        registerInjector(ProductDetailsFragment.class, new ProductDetailsFragment_ItchInjector(this));
        registerInjector(PickAddressActivity.class, new PickAddressActivity_ItchInjector(this));
        registerInjector(OfferDetailsActivity.class, new OfferDetailsActivity_ItchInjector(this));
        registerInjector(BaseStoreLocatorActivity.class, new BaseStoreLocatorActivity_ItchInjector(this));
        registerInjector(AddressView.class, new AddressView_ItchInjector(this));
        registerInjector(AppBootErrorActivity.class, new AppBootErrorActivity_ItchInjector(this));
        registerInjector(PrivacyPolicyActivity.class, new PrivacyPolicyActivity_ItchInjector(this));
        // This is the tablet counterpart of ShoppingListDetailContentView registered earlier,
        // keyed separately from it.
        registerInjector(ShoppingListDetailContentViewTablet.class, new ShoppingListDetailContentViewTablet_ItchInjector(this));
        registerInjector(OrderDetailsActivity.class, new OrderDetailsActivity_ItchInjector(this));
        // BaseFragmentContainerActivity is another same-package type that needs no import.
        registerInjector(BaseFragmentContainerActivity.class, new BaseFragmentContainerActivity_ItchInjector(this));
        // BaseMultiScreenActivity has its own entry, separate from the concrete activities that
        // share the multiscreen package name.
        registerInjector(BaseMultiScreenActivity.class, new BaseMultiScreenActivity_ItchInjector(this));
        // DialogFragmentViewModel is a util-package helper registered alongside the UI classes.
        // This shows that any class with a generated _ItchInjector can be listed here.
        registerInjector(DialogFragmentViewModel.class, new DialogFragmentViewModel_ItchInjector(this));
        registerInjector(AddressBookFragment.class, new AddressBookFragment_ItchInjector(this));
        registerInjector(ProductImageActivity.class, new ProductImageActivity_ItchInjector(this));
        registerInjector(BaseViewModelActivity.class, new BaseViewModelActivity_ItchInjector(this));
        registerInjector(ShoppingListDetailFragment.class, new ShoppingListDetailFragment_ItchInjector(this));
        registerInjector(ProductSubCategoriesFragment.class, new ProductSubCategoriesFragment_ItchInjector(this));
        registerInjector(MealPlannerCarouselPreferencesDialogFragment.class, new MealPlannerCarouselPreferencesDialogFragment_ItchInjector(this));
        registerInjector(LoyaltyCodeVerificationActivity.class, new LoyaltyCodeVerificationActivity_ItchInjector(this));
        registerInjector(HomeFragment.class, new HomeFragment_ItchInjector(this));
        registerInjector(LoyaltyCodeVerificationFragment.class, new LoyaltyCodeVerificationFragment_ItchInjector(this));
        registerInjector(MoreActivity.class, new MoreActivity_ItchInjector(this));
        registerInjector(LoyaltyCardDetailsActivity.class, new LoyaltyCardDetailsActivity_ItchInjector(this));
        registerInjector(ListOfShoppingListsFragment.class, new ListOfShoppingListsFragment_ItchInjector(this));
        registerInjector(MealPlannerCarouselActivity.class, new MealPlannerCarouselActivity_ItchInjector(this));
        // BaseDeepLinkActivity and MainActivity, two lines below, come from the same main package
        // and are registered as separate keys.
        registerInjector(BaseDeepLinkActivity.class, new BaseDeepLinkActivity_ItchInjector(this));
        registerInjector(PromoCodeView.class, new PromoCodeView_ItchInjector(this));
        registerInjector(MainActivity.class, new MainActivity_ItchInjector(this));
        // This is the concrete controller. The base controller was registered near the top of the
        // method, so each has an injector of its own.
        registerInjector(ShoppingListDetailContentViewController.class, new ShoppingListDetailContentViewController_ItchInjector(this));
        registerInjector(LoyaltyLinkCardActivity.class, new LoyaltyLinkCardActivity_ItchInjector(this));
        registerInjector(ShoppingCartCFC2VoilaBanner.class, new ShoppingCartCFC2VoilaBanner_ItchInjector(this));
        registerInjector(MealPlannerHomeFragment.class, new MealPlannerHomeFragment_ItchInjector(this));
        registerInjector(PreferenceCenterFragment.class, new PreferenceCenterFragment_ItchInjector(this));
        registerInjector(ProductListFragment.class, new ProductListFragment_ItchInjector(this));
        // The base content view is registered after both concrete variants. The order of the lines
        // does not follow the class hierarchy.
        registerInjector(BaseShoppingListDetailContentView.class, new BaseShoppingListDetailContentView_ItchInjector(this));
        registerInjector(BillingAddressView.class, new BillingAddressView_ItchInjector(this));
        registerInjector(UserCommentsDialog.class, new UserCommentsDialog_ItchInjector(this));
        registerInjector(EditAddressFragment.class, new EditAddressFragment_ItchInjector(this));
        registerInjector(ScanActivity.class, new ScanActivity_ItchInjector(this));
        registerInjector(ShoppingCartActivity.class, new ShoppingCartActivity_ItchInjector(this));
        registerInjector(CheckoutActivity.class, new CheckoutActivity_ItchInjector(this));
        // This is the phone-named store locator delegate. It pairs with the tablet delegate
        // registered earlier.
        registerInjector(StoreLocatorActivityDelegate.class, new StoreLocatorActivityDelegate_ItchInjector(this));
        registerInjector(OnlinePaymentActivity.class, new OnlinePaymentActivity_ItchInjector(this));
        // BaseActivity resolves from com.pelranex without an import. It is registered as a
        // separate key from every activity subclass in this method.
        registerInjector(BaseActivity.class, new BaseActivity_ItchInjector(this));
        registerInjector(ProfileUpdateFragment.class, new ProfileUpdateFragment_ItchInjector(this));
        registerInjector(NearestStoresForDeliveryActivity.class, new NearestStoresForDeliveryActivity_ItchInjector(this));
        registerInjector(PrivacyPolicyFragment.class, new PrivacyPolicyFragment_ItchInjector(this));
        registerInjector(MealPlannerOnboardingSlidesFragment.class, new MealPlannerOnboardingSlidesFragment_ItchInjector(this));
        // This is the last entry, and after it this scope's own registrations are complete. To add
        // a type, import it if it lives outside com.pelranex, then add a line pairing its class
        // literal with a new instance of its _ItchInjector built with this. Entries follow no
        // package or alphabetical order, so search by class literal to check whether a type is
        // already listed.
        registerInjector(OrderHistoryViewController.class, new OrderHistoryViewController_ItchInjector(this));
    }
}
