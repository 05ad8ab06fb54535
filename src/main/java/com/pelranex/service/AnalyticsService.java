/*
 * Declares the analytics events the app can report, covering checkout steps, cart changes, meal
 * planner and recipe use, product views, scanning, flyers and sharing. Each method stands for one
 * tracked action and returns nothing. Parameters are non-null unless marked @Nullable.
 */
package com.pelranex.service;

import com.pelranex.bridge.RecipeListTypeCore;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.Cart;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.common.model.share.ShareDestinationCommon;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface AnalyticsService {
    void trackCheckoutPlaceOrder();

    void trackCheckoutConfirmationDone();

    void trackCheckoutGoToOnlinePayment();

    void trackCheckoutPersonalPhoneAdded();

    void trackCheckoutUseExistingCreditCard();

    void trackCheckoutGoToReview();

    void trackCheckoutGoToPayment();

    void trackCheckoutChangeStore();

    void trackCheckoutChangeBillingAddress();

    void trackCheckoutGoBack();

    /**
     * accepted carries the user's answer to the dialog.
     */
    void trackCheckoutEighteenDialogResponse(boolean accepted);

    /**
     * checkoutStep is reported together with the cart at that step.
     */
    void trackCheckoutProgress(int checkoutStep, Cart cart);

    void trackAddPaymentInfo(Cart cart);

    void trackAddShippingInfo(Cart cart);

    void trackAddCouponCode(String couponCode);

    void trackBeginCheckout(Cart cart);

    void trackPurchase(Cart cart);

    void trackAbandonCheckout();

    /**
     * Only flyerName may be null; list and screenName fall under the non-null default.
     */
    void trackTransferItems(String list, String screenName, @Nullable String flyerName);

    void trackScreenView(Screen screen);

    void trackOpenMealPlanner(MealPlannerPeriodCore period);

    void trackMealCooked(MealPlannerPeriodCore period, @Nullable String recipeName);

    /**
     * add is a boxed Boolean but still falls under the non-null parameter default; only recipeName
     * may be null.
     */
    void trackAddRemoveRecipe(@Nullable String recipeName, Boolean add);

    void trackDietChanged(Diet diet);

    /**
     * period and recipeName may be null, while source is required.
     */
    void trackViewRecipe(@Nullable MealPlannerPeriodCore period, @Nullable String recipeName, @Nonnull String source);

    void trackFavouriteRecipe(@Nonnull String recipeName, boolean isFavorite);

    void trackTapOnGeolocationButton();

    /**
     * context is a ProductContext value, and listTitle may be null.
     */
    void trackViewItemProduct(ProductViewData product, ProductContext context, @Nullable String listTitle);

    /**
     * quantity is the count passed along with the product.
     */
    void trackAddToCart(ProductViewData product, int quantity);

    void trackMealPlannerOnboardingBegin();

    void trackMealPlannerOnboardingCompleted();

    void trackMealPlannerOnboardingSkip();

    void trackCreditCardAddedToPaysafe(CreditCardType cardType);

    void trackPhoneCallToStore(String title);

    void trackChangeTadaSection(RecipeListTypeCore sectionLabel);

    /**
     * success is boxed but still non-null under the parameter default.
     */
    void trackScanContent(Boolean success, ScanContentType contentType);

    void trackStoreSelectionBeforeCheckout();

    /**
     * ValidityPeriod and ValidityPeriodSource are used without imports, so they resolve to types
     * in this package.
     */
    void trackValidityPeriodSelected(ValidityPeriod selectedValidityPeriod, ValidityPeriodSource source);

    void trackRemoveFromCart(ProductViewData product, int quantity);

    void trackViewCart(ShoppingListDetailViewData listDetailViewData);

    void trackFlyerOpen(String flyerEventName, String publicationDate);

    /**
     * Takes the product and quantity list together with the cart.
     */
    void trackMealPlannerAddToCart(List<UPCQuantityCoreImpl> products, Cart cart);

    void trackGoToVoila(String point);

    void trackViewTadaCarouselRecipe(MealPlannerPeriodCore mealPlannerPeriod, @Nullable String recipeName);

    /**
     * The third parameter is a ShareDestinationCommon value.
     */
    void trackShareContent(String contentType, ShareContentType shareContentType, ShareDestinationCommon isGoogle);
}
