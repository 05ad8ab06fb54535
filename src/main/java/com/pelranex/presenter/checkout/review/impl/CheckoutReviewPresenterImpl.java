/*
 * Builds the checkout review screen and runs the place-order flow that starts from its footer.
 * When a listener attaches, it waits for the first cart (plus a province name when the first
 * shipment is a delivery), the substitution options, the favourite store, the loyalty number and
 * the login state. From these it builds an ordered list of section view data on dispatchQueue and
 * hands the list through contentReady to the listener. The footer action refreshes the cart and
 * rejects it if important information differs from the context's initial cart. Otherwise it asks
 * for age confirmation or goes on to online payment or direct completion, with each next step
 * deferred until the loading-hide animation finishes.
 */
package com.pelranex.presenter.checkout.review.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bridge.CheckoutLoyaltyNumberUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.DialogListenerWithDismissAction;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.receipt.viewData.impl.OrderConfirmationViewDataImpl;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.review.CheckoutContextImpl;
import com.pelranex.presenter.review.CheckoutReviewPresenter;
import com.pelranex.presenter.review.viewdata.CheckoutReviewLoyaltyViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPersonalInfoViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductsViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPromoCodeViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewShippingAddressViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewStoreViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewLoyaltyViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewOrderCommentViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPaymentDetailsViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPersonalInfoViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductsViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPromoCodeViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewShippingAddressViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewStoreViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewTimeSlotViewDataImpl;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.util.CheckoutUtil;
import com.pelranex.service.gigya.GigyaController;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.CartUtil;
import com.pelranex.util.StoreUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;
import com.pelranex.util.payment.PaymentUtil;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as parent of the footer presenter and as the receiver of the age-restriction answers, so
 * footer taps and dialog choices both come back into this class.
 */
public class CheckoutReviewPresenterImpl extends PresenterImpl<CheckoutReviewPresenter.Listener>
        implements CheckoutReviewPresenter, ShoppingCartFooterPresenter.Parent, CheckoutReviewPresenter.AgeRestrictionListener {
    private static final String TAG = CheckoutReviewPresenterImpl.class.getName();

    /**
     * Child presenter registered in the constructor; once it attaches a listener,
     * onChildPresenterAttachedListener sets its step to PLACE_ORDER.
     */
    private final ShoppingCartFooterPresenter footerPresenter;
    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;
    private final ShoppingCartService shoppingCartService;
    /**
     * Queue used to build section data off the combined observables; the separate ecommerce queue
     * given to the constructor goes only to the superclass.
     */
    private final SCRATCHDispatchQueue dispatchQueue;
    private final ApplicationContext applicationContext;
    private final LookUpController lookUpController;
    private final ErrorReportingService errorReportingService;
    private final AnalyticsService analyticsService;
    private final CheckoutLoyaltyNumberUseCaseBridge checkoutLoyaltyNumberUseCase;
    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    private final GigyaController gigyaController;
    /**
     * Set by configure and read through initialCart() by the important-information check and by
     * online-payment navigation, so configure must run before the footer action is used.
     */
    private CheckoutContext context;

    // Listed in the same order as displayed.
    private CheckoutReviewShippingAddressViewData shippingAddressViewData;
    /**
     * Each section field stays null until its setter finds data; setters only assign and never
     * clear, so a field keeps whatever an earlier build put there, and withoutNulls drops sections
     * that were never set.
     */
    private CheckoutReviewPersonalInfoViewData personalInfoViewData;
    private CheckoutReviewStoreViewData storeViewData;
    private CheckoutReviewTextOnlyViewData timeSlotViewData;
    private CheckoutReviewTextOnlyViewData paymentDetailsViewData;
    private CheckoutReviewTextOnlyViewData orderCommentViewData;
    private CheckoutReviewLoyaltyViewData loyaltyNumberViewData;
    private CheckoutReviewPromoCodeViewData promoCodeViewData;
    private CheckoutReviewProductsViewData productsViewData;

    /**
     * Hand-off point between the combine subscription, which fills it on dispatchQueue, and the
     * listener callback registered through safeObserve in attachListener.
     */
    private final SCRATCHBehaviorSubject<List<CheckoutReviewSectionViewData>> contentReady =
            SCRATCHObservables.behaviorSubject();

    /**
     * Passes ecommerceDispatchQueue to the superclass and keeps dispatchQueue for the section
     * build; registering as footer parent last means the footer can call back only into a fully
     * assigned presenter.
     */
    public CheckoutReviewPresenterImpl(ShoppingCartFooterPresenter footerPresenter,
                                       CheckoutService checkoutService,
                                       LocalizedStringSource localizedStringSource,
                                       ShoppingCartService shoppingCartService,
                                       SCRATCHDispatchQueue dispatchQueue,
                                       SCRATCHDispatchQueue ecommerceDispatchQueue,
                                       ApplicationContext applicationContext,
                                       LookUpController lookUpController,
                                       ErrorReportingService errorReportingService,
                                       AnalyticsService analyticsService,
                                       CheckoutLoyaltyNumberUseCaseBridge checkoutLoyaltyNumberUseCase,
                                       VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
                                       GigyaController gigyaController) {
        super(ecommerceDispatchQueue);
        this.footerPresenter = footerPresenter;
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
        this.shoppingCartService = shoppingCartService;
        this.dispatchQueue = dispatchQueue;
        this.applicationContext = applicationContext;
        this.lookUpController = lookUpController;
        this.errorReportingService = errorReportingService;
        this.analyticsService = analyticsService;
        this.checkoutLoyaltyNumberUseCase = checkoutLoyaltyNumberUseCase;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.gigyaController = gigyaController;
        footerPresenter.registerParent(this);
    }

    @Override
    public void configure(CheckoutContext context) {
        this.context = context;
    }

    @Override
    public void attachListener(@Nonnull CheckoutReviewPresenter.Listener listener) {
        super.attachListener(listener);
        // Loading stays visible until the first section list reaches the listener callback below.
        listener.setLoadingVisible(true, null);

        // Only the cart's current value is taken, then switchMap replaces it with a pair of the
        // cart and an optional province, so the province lookup runs once for that cart.
        final SCRATCHObservable<SCRATCHPair<Cart, SCRATCHOptional<String>>> cartWithProvinceObservable =
                shoppingCartService.shoppingCart()
                        .first()
                        .switchMap(fetchShippingAddressProvinceIfNeeded());
        final SCRATCHObservable<CallbackResultViewData<List<SubstitutionOptionViewData>>> substitutionOptionsObservable =
                lookUpController.getAvailableSubstitutionOptions()
                        .first();
        final SCRATCHObservable<StoreDetailOverture> favouriteStoreObservable = applicationContext
                .getFavouriteStore()
                .first();
        // Pairs the loyalty number with the closed flag, takes the first pair only, and keeps the
        // number only when it is non-empty and the account is open; for example, a number with the
        // closed flag true gives empty, so no loyalty section is shown.
        final SCRATCHObservable<SCRATCHOptional<String>> loyaltyNumberObservable = new SCRATCHObservableCombinePair<>(
                checkoutLoyaltyNumberUseCase.getLoyaltyNumber(),
                checkoutLoyaltyNumberUseCase.isLoyaltyAccountClosed())
                .first()
                .map((loyaltyNumberPair) -> {
                    final String loyaltyNumber = loyaltyNumberPair.first();
                    final Boolean isAccountClosed = loyaltyNumberPair.second();
                    if(SCRATCHStringUtils.isNotEmpty(loyaltyNumber) && !isAccountClosed) { // Loyalty number exists and is not closed
                        return SCRATCHOptional.ofNullable(loyaltyNumber);
                    }
                    return SCRATCHOptional.empty();
                });
        // Unlike the other sources, this one is not limited to its first value, so a later
        // login-state emission can trigger another build with the same first values of the others.
        final SCRATCHObservable<Boolean> loggedIn = gigyaController.isLoggedIn();

        // The builder emits only after every appended source has a value; the lambda uses the
        // presenter passed by subscribe rather than capturing this, and the subscription lives in
        // subscriptionManager.
        SCRATCHObservableCombineLatest.<List<CheckoutReviewSectionViewData>>builder()
                .append(cartWithProvinceObservable)
                .append(substitutionOptionsObservable)
                .append(favouriteStoreObservable)
                .append(loyaltyNumberObservable)
                .append(loggedIn)
                .buildEx()
                .observeOn(dispatchQueue)
                .subscribe(subscriptionManager, this, (values, presenter) -> {
                    final SCRATCHPair<Cart, SCRATCHOptional<String>> cartWithProvince = values.from(cartWithProvinceObservable);
                    // value0 is the cart and value1 the optional province name from
                    // fetchShippingAddressProvinceIfNeeded.
                    final List<CheckoutReviewSectionViewData> sectionData = presenter.buildSectionData(
                            cartWithProvince.value0,
                            cartWithProvince.value1,
                            values.from(favouriteStoreObservable),
                            values.from(loyaltyNumberObservable),
                            values.from(substitutionOptionsObservable),
                            values.from(loggedIn));
                    presenter.contentReady.notifyEvent(sectionData);
                });

                // The callback gets the listener and a weakly held parent, hides the loading
                // indicator and then shows the whole section list at once.
                safeObserve(
                        contentReady,
                        new SafeListenerCallbackWithWeakParent<List<CheckoutReviewSectionViewData>,
                                PresenterImpl<CheckoutReviewPresenter.Listener>>() {
                            @Override
                            protected void onEvent(@Nonnull CheckoutReviewPresenter.Listener listener,
                                                   @Nonnull List<CheckoutReviewSectionViewData> sectionViewData,
                                                   @Nonnull PresenterImpl<CheckoutReviewPresenter.Listener> parent) {
                                listener.setLoadingVisible(false, null);
                                listener.displaySectionViewDataList(sectionViewData);
                            }
                        },
                        this);
    }

    @Override
    public void performFooterAction() {
        analyticsService.trackCheckoutPlaceOrder();
        setLoadingVisible(true, null);

        // Refresh the cart, then make sure nothing important changed since the review started.
        shoppingCartService.refreshShoppingCart()
                .onSuccessReturn(validateNoCheckoutImportantInformationChanged())
                .observeOn(uiQueue)
                .onSuccess(continueWithCheckoutIfNoImportantInformationChanged())
                .onError(notifyCheckoutError());
    }

    /**
     * Handles failures of the refresh or of the validation; loading is hidden first, and the
     * animation listener then picks between the changed-externally dialog and a generic message by
     * error code.
     */
    private SCRATCHConsumer<SCRATCHOperationError> notifyCheckoutError() {
        return error -> {
            Listener listener = strongListener();
            if (listener != null) {
                listener.setLoadingVisible(false, new AnimateHideLoadingAndDisplayError(error, listener, this));
            }
        };
    }

    /**
     * The age check uses the cart returned by validation; when no verification is required, the
     * flow reads the cart again in completeCheckoutOrNavigateToPayment.
     */
    private SCRATCHConsumer<Cart> continueWithCheckoutIfNoImportantInformationChanged() {
        return refreshedCart -> {
            if (refreshedCart.isAgeVerificationRequired()) {
                presentAgeVerificationDialog();
            } else {
                completeCheckoutOrNavigateToPayment();
            }
        };
    }

    /**
     * Adapts validateNoImportantInformationChanged to the function type expected by
     * onSuccessReturn.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> validateNoCheckoutImportantInformationChanged() {
        return this::validateNoImportantInformationChanged;
    }

    /**
     * Compares the context's initial cart with the refreshed one; on a change, it rejects with the
     * changed-externally code that AnimateHideLoadingAndDisplayError looks for, and otherwise it
     * resolves with the service's current first cart rather than the parameter.
     */
    private SCRATCHPromise<Cart> validateNoImportantInformationChanged(Cart refreshedCart) {
        if (CheckoutUtil.hasCheckoutImportantInformationChanged(context.initialCart(), refreshedCart)) {
            return SCRATCHPromise.rejected(new NativeCheckoutError(ErrorConstants.CHECKOUT_FAILED_IMPORTANT_INFORMATION_CHANGED_EXTERNALLY, "Checkout information changed"));
        } else {
            return SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first());
        }
    }

    @Override
    public void confirmedOverEighteen() {
        analyticsService.trackCheckoutEighteenDialogResponse(true);
        continueAfterAgeVerification();
    }

    /**
     * The dialog's dismiss action exits checkout through the same listener that displayed it, so
     * the user cannot continue with the changed cart from this screen.
     */
    private void displayCheckoutInformationChangedErrorDialog(Listener listener) {
        listener.displayCriticalErrorDialog(new ThemedPopupViewDataImpl.Builder()
                        .image(LocalImageKey.CHECKOUT_PAYMENT_FATAL_ERROR)
                        .title(localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_CHANGED_EXTERNALLY_TITLE))
                        .content(localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_CHANGED_EXTERNALLY_MESSAGE))
                        .build(),
                new DialogListenerWithDismissAction<CheckoutReviewPresenterImpl>(this) {
                    @Override
                    public void onDismissAction(CheckoutReviewPresenterImpl presenter) {
                        listener.exitCheckout();
                    }
                });
    }
    
    /**
     * Loading is hidden first, and the dialog appears only when the hide animation completes,
     * through AnimateHideLoadingAndDisplayAgeRestrictionDialog.
     */
    private void presentAgeVerificationDialog() {
        SCRATCHLogger.i(TAG, "Display over 18 confirmation dialog");
        setLoadingVisible(false, new AnimateHideLoadingAndDisplayAgeRestrictionDialog(this));
    }

    /**
     * After age confirmation, the refreshed cart goes straight to
     * continueWithCurrentPaymentProvider, so neither the important-information comparison nor the
     * age check runs again on this path.
     */
    private void continueAfterAgeVerification() {
        setLoadingVisible(true, null);
        shoppingCartService.refreshShoppingCart()
                .observeOn(uiQueue)
                .onSuccess(continueWithCurrentPaymentProvider())
                .onError(notifyCheckoutError());
    }

    /**
     * Does nothing when the listener is no longer held, so background completions after detach are
     * dropped.
     */
    private void setLoadingVisible(boolean visible, @Nullable AnimationListener<CheckoutReviewPresenterImpl> animationListener) {
        final CheckoutReviewPresenter.Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(visible, animationListener);
        }
    }

    /**
     * Reads the service's current cart once and hands it to the payment decision; only success is
     * handled on this path.
     */
    private void completeCheckoutOrNavigateToPayment() {
        SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first())
                .observeOn(uiQueue)
                .onSuccess(continueWithCurrentPaymentProvider());
    }

    /**
     * For an online payment method, it records the go-to-payment event and checkout step 4 and
     * navigates after loading hides; for any other method, it completes the order here through
     * completeCheckout.
     */
    private SCRATCHConsumer<Cart> continueWithCurrentPaymentProvider() {
        return cart -> {
            if (PaymentUtil.isPaymentOnline(cart.getPaymentMethod())) {
                analyticsService.trackCheckoutGoToOnlinePayment();
                analyticsService.trackCheckoutProgress(4, cart);
                setLoadingVisible(false, new AnimateHideLoadingAndNavigateToOnlinePayment(this));
            } else {
                completeCheckout();
            }
        };
    }

    /**
     * Handles the result in order: success leads to confirmation with the returned order; errors
     * use only the first one, with an expired time slot getting its own dialog and others showing
     * their message; a result with neither gets the generic localized message.
     */
    private void completeCheckout() {
        SCRATCHLogger.i(TAG, "Complete the checkout, user is done reviewing");
        safeObserve(
                checkoutService.completeUponReceptionPaymentCheckout(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Order>,
                        CheckoutReviewPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull CheckoutReviewPresenter.Listener listener,
                                           @Nonnull SCRATCHOperationResult<Order> operationResult,
                                           @Nonnull CheckoutReviewPresenterImpl parent) {
                        listener.setLoadingVisible(false, null);
                        if (operationResult.isSuccess()) {
                            SCRATCHLogger.i(TAG, "Checkout completed!");
                            listener.navigateToCheckoutConfirmation(new OrderConfirmationViewDataImpl(operationResult.getSuccessValue()));
                        } else if (operationResult.hasErrors()) {
                            SCRATCHOperationError error = SCRATCHCollectionUtils.first(operationResult.getErrors());
                            if (error.getCode() == ErrorConstants.CHECKOUT_RESERVATION_TIMESLOT_EXPIRED) {
                                parent.displayTimeSlotExpiredDialog(listener);
                            } else {
                                listener.displayErrorMessage(error.getMessage());
                            }
                        } else {
                            listener.displayErrorMessage(parent.localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT));
                        }

                    }
                },
                this);
    }

    @Override
    public void deniedOverEighteen() {
        analyticsService.trackCheckoutEighteenDialogResponse(false);
    }

    @Override
    public void onChildPresenterAttachedListener(ChildPresenter presenter) {
        if (presenter == footerPresenter) {
            footerPresenter.setNextCheckoutStep(ShoppingCartFooterPresenter.CheckoutStep.PLACE_ORDER);
        }
    }

    /**
     * Setter call order does not affect display; the order comes from the Stream.of list below.
     * The shipping section needs a delivery method and a present province, and a failed province
     * lookup still yields a present empty string, so the section is built with an empty region
     * name.
     */
    private List<CheckoutReviewSectionViewData> buildSectionData(Cart cart,
                                                                 SCRATCHOptional<String> shipmentProvince,
                                                                 StoreDetailOverture favouriteStore,
                                                                 SCRATCHOptional<String> loyaltyNumber,
                                                                 CallbackResultViewData<List<SubstitutionOptionViewData>> substitutionOptionsResultData,
                                                                 boolean customerLoggedIn) {
        if (FulfillmentMethodUtils.isDelivery(cart.getFulfillmentMethod()) && shipmentProvince.isPresent()) {
            setShippingAddressViewData(cart, shipmentProvince.get());
        }
        setStoreViewData(favouriteStore, customerLoggedIn);
        setPersonalInfoViewData(cart);
        setPromoCodeViewData(cart);
        setProductViewDataList(cart, substitutionOptionsResultData);
        setPaymentDetailsViewData(cart);
        setOrderCommentViewData(cart);
        setTimeSlotViewData(cart);
        setLoyaltyNumberViewData(loyaltyNumber);
        // withoutNulls removes sections whose setters found no data, keeping the remaining ones in
        // display order.
        return Stream.<CheckoutReviewSectionViewData>of(shippingAddressViewData,
                personalInfoViewData,
                storeViewData,
                timeSlotViewData,
                paymentDetailsViewData,
                orderCommentViewData,
                loyaltyNumberViewData,
                promoCodeViewData,
                productsViewData)
                .withoutNulls()
                .toList();
    }

    /**
     * Only the first shipment decides; it counts as delivery when its method is delivery and its
     * address is non-null, because mapping to null gives an empty optional. Example: a pickup cart
     * yields the pair of the cart and empty at once, with no province lookup.
     */
    private SCRATCHFunction<Cart, SCRATCHObservable<SCRATCHPair<Cart, SCRATCHOptional<String>>>> fetchShippingAddressProvinceIfNeeded() {
        return cart -> {
            boolean hasDelivery = Stream.of(cart.shipments())
                    .findFirst()
                    .map(getShippingAddressIfDeliveryOrNull())
                    .isPresent();
            if (hasDelivery) {
                // The lookup uses the cart's shipping address rather than the shipment's address
                // that was checked above.
                return getProvinces(cart.getShippingAddress()).map(province ->
                        new SCRATCHPair<>(cart, SCRATCHOptional.ofNullable(province)));
            }  else {
                return SCRATCHObservables.just(new SCRATCHPair<>(cart, SCRATCHOptional.empty()));
            }
        };
    }

    /**
     * Returning null here, rather than throwing, turns a non-delivery shipment into an empty
     * optional in the caller.
     */
    private Function<Cart.Shipment, Address> getShippingAddressIfDeliveryOrNull() {
        return shipment -> {
            if (FulfillmentMethodUtils.isDelivery(shipment.fulfillmentMethod())) {
                return shipment.address();
            } else {
                return null;
            }
        };
    }

    /**
     * On a failed options download, it logs and reports the failure and leaves productsViewData
     * unchanged, so the product section depends on an earlier build or is absent.
     */
    private void setProductViewDataList(Cart cart, CallbackResultViewData<List<SubstitutionOptionViewData>> resultViewData) {
        if (resultViewData.isSuccess()) {
            setProductViewDataList(cart, resultViewData.getResult());
        } else {
            SCRATCHLogger.e(TAG, "Cannot get available substitution options");
            recordDownloadFailed("Substitution options");
        }
    }

    /**
     * Only the first payment is read; a cart with no payments leaves the payment section
     * unchanged.
     */
    private void setPaymentDetailsViewData(Cart cart) {
        final PaymentMethod paymentMethod = Stream.of(cart.payments()).findFirst()
                .map(Cart.Payment::paymentMethod)
                .orElse(null);

        if (paymentMethod != null) {
            final String paymentProvider = paymentMethod.paymentProviderName();
            final String paymentMethodType = paymentMethod.type();
            paymentDetailsViewData = new CheckoutReviewPaymentDetailsViewDataImpl(paymentProvider, paymentMethodType);
        }
    }

    /**
     * Empty or missing notes produce no order-comment section.
     */
    private void setOrderCommentViewData(Cart cart) {
        if (SCRATCHStringUtils.isNotEmpty(cart.orderNote())) {
            orderCommentViewData = new CheckoutReviewOrderCommentViewDataImpl(cart.orderNote());
        }
    }

    /**
     * Runs only when options exist, which also keeps the index-zero fallback in
     * getSubstitutionOptionDisplayNameForValue in range; items come from a shopping-list detail
     * built from the cart, sorted A to Z, with two empty lists.
     */
    private void setProductViewDataList(Cart cart, List<SubstitutionOptionViewData> substitutionOptionViewDataList) {
        if (SCRATCHCollectionUtils.isNotEmpty(substitutionOptionViewDataList)) {
            List<CheckoutReviewProductViewData> checkoutReviewProductViewDataList = new ArrayList<>();

            final ShoppingListDetailViewData shoppingListDetailViewData =
                    new ShoppingListDetailViewDataImpl(
                            cart,
                            ShoppingListDetailViewData.SortField.AtoZ,
                            new ArrayList<>(),
                            new ArrayList<>(),
                            voilaAreaUseCaseBridge);
            for (ShoppingListItemViewData shoppingListItemViewData :
                    shoppingListDetailViewData.getShoppingListItems()) {
                // The cast assumes each item's product view data is the Impl type that
                // CheckoutReviewProductViewDataImpl takes.
                addProductViewDataToList((ShoppingListItemProductViewDataImpl)shoppingListItemViewData.getProductViewData(),
                        substitutionOptionViewDataList, checkoutReviewProductViewDataList);
            }

            productsViewData = new CheckoutReviewProductsViewDataImpl(checkoutReviewProductViewDataList);
        }
    }

    private void addProductViewDataToList(ShoppingListItemProductViewDataImpl shoppingListItemProductViewData,
                                          List<SubstitutionOptionViewData> substitutionOptionViewDataList,
                                          List<CheckoutReviewProductViewData> checkoutReviewProductViewDataList) {
        String substitutionTextToDisplay = getSubstitutionOptionDisplayNameForValue(shoppingListItemProductViewData, substitutionOptionViewDataList);
        checkoutReviewProductViewDataList.add(
                new CheckoutReviewProductViewDataImpl(shoppingListItemProductViewData, substitutionTextToDisplay));
    }

    /**
     * Matches the item's substitution value against each option's value with equals. Example: an
     * item with value X and options A and B returns A's display name; an item with no value also
     * gets A's display name.
     */
    private String getSubstitutionOptionDisplayNameForValue(ShoppingListItemProductViewData shoppingListItemProductViewData,
                                                          List<SubstitutionOptionViewData> substitutionOptionViewDataList) {
        if (SCRATCHStringUtils.isNotEmpty(shoppingListItemProductViewData.getSubstitutionOption())) {
            for (SubstitutionOptionViewData substitutionOptionViewData : substitutionOptionViewDataList) {
                if (shoppingListItemProductViewData.getSubstitutionOption().equals(substitutionOptionViewData.getValue())) {
                    return substitutionOptionViewData.getDisplayName();
                }
            }
        }
        // Fall back to the first option when no matching option is found.
        return substitutionOptionViewDataList.get(0).getDisplayName();
    }

    /**
     * Repeats the delivery check on the first shipment and needs a non-null shipping address; with
     * no address, the field is left unchanged.
     */
    private void setShippingAddressViewData(Cart cart, String regionName) {
        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) &&
                FulfillmentMethodUtils.isDelivery(cart.shipments().get(0).fulfillmentMethod())) {
            if (cart.getShippingAddress() != null) {
                final Address shippingAddress = cart.getShippingAddress();
                shippingAddressViewData = new CheckoutReviewShippingAddressViewDataImpl(
                        shippingAddress,
                        regionName,
                        "Canada", true);
            }
        }
    }

    /**
     * Uses the first provinces response; a failed response or an empty value list gives an empty
     * string instead of a region name.
     */
    private SCRATCHPromise<String> getProvinces(Address currentSavedAddress) {
        return SCRATCHPromise.fromSingle(lookUpController.getProvinces().first())
                .map((provincesResponse) -> {
                    if (provincesResponse.isSuccess() &&
                                !SCRATCHCollectionUtils.isNullOrEmpty(provincesResponse.getResult().getValues())) {
                        return AddressUtil.getRegionName(currentSavedAddress, provincesResponse.getResult());
                    } else {
                        return "";
                    }
                });
    }

    /**
     * Only a pickup first shipment gets the personal-info section; delivery carts show the
     * shipping address instead.
     */
    private void setPersonalInfoViewData(Cart cart) {
        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) &&
                FulfillmentMethodUtils.isPickUp(cart.shipments().get(0).fulfillmentMethod())) {
            setPersonalInfoViewDataFromPickup(cart.customer());
        }
    }

    private void setPersonalInfoViewDataFromPickup(@Nullable Cart.Customer customerDetails) {
        if(customerDetails != null) {
            personalInfoViewData = new CheckoutReviewPersonalInfoViewDataImpl(
                    customerDetails.firstName(),
                    customerDetails.lastName(),
                    customerDetails.email(),
                    customerDetails.phone(),
                    null, localizedStringSource);
        }
    }

    /**
     * Always assigned, so the store section appears in every build, built from the favourite store
     * and the login flag.
     */
    private void setStoreViewData(StoreDetailOverture favouriteStore, boolean customerLoggedIn) {
        storeViewData = new CheckoutReviewStoreViewDataImpl(StoreUtil.makeStoreFromDetail(favouriteStore), customerLoggedIn);
    }

    /**
     * Uses the first shipment's begin and end date strings with its fulfillment method, so pickup
     * and delivery both get a time-slot section.
     */
    private void setTimeSlotViewData(Cart cart) {
        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
            Cart.Shipment shipment = cart.shipments().get(0);
            FulfillmentMethod fulfillmentMethod = shipment.fulfillmentMethod();
            String deliveryBegin = shipment.fulfillmentScheduledTimeBeginDate();
            String deliveryEnd = shipment.fulfillmentScheduledTimeEndDate();
            timeSlotViewData = new CheckoutReviewTimeSlotViewDataImpl(deliveryBegin, deliveryEnd, fulfillmentMethod);
        }
    }

    /**
     * No active coupon leaves the promo section unchanged.
     */
    private void setPromoCodeViewData(Cart cart) {
        final Cart.Coupon coupon = CartUtil.getActiveCoupon(cart);
        if (coupon != null) {
            promoCodeViewData = new CheckoutReviewPromoCodeViewDataImpl(coupon);
        }

    }

    /**
     * The stored number is shown formatted with spaces by the use case; an empty optional adds no
     * section.
     */
    private void setLoyaltyNumberViewData(SCRATCHOptional<String> loyaltyNumber) {
        if(loyaltyNumber.isPresent()) {
            loyaltyNumberViewData = new CheckoutReviewLoyaltyViewDataImpl(checkoutLoyaltyNumberUseCase.formatLoyaltyCardNumberWithSpaces(loyaltyNumber.get()));
        }
    }

    /**
     * Reached from completeCheckout when the first error has the time-slot-expired code.
     */
    private void displayTimeSlotExpiredDialog(CheckoutReviewPresenter.Listener listener) {
        listener.displayTimeSlotExpiredDialog(new ThemedPopupViewDataImpl.Builder()
                .image(LocalImageKey.CHECKOUT_TIMESLOT_EXPIRED)
                .title(localizedStringSource.get(LocalizedString.GENERIC_WARNING))
                .content(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_CHECKOUT_TIMESLOT_EXPIRED))
                .build());

    }

    @Nonnull
    @Override
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter() {
        return footerPresenter;
    }

    @Override
    public void backPressed() {
        // Only records the back event; navigation is handled elsewhere.
        analyticsService.trackCheckoutGoBack();
    }

    /**
     * Example: the name "Substitution options" gives the reason "Download failed: Substitution
     * options", reported under the review-download-failed code with no underlying cause.
     */
    private void recordDownloadFailed(String downloadName) {
        String reason = String.format("Download failed: %s", downloadName);
        errorReportingService.reportCheckoutReviewDownloadFailed(new SCRATCHError(
                "CheckoutReview",
                ErrorConstants.CHECKOUT_REVIEW_DOWNLOAD_FAILED,
                reason,
                null));
    }

    @Override
    public void trackScreenView() {
        analyticsService.trackScreenView(Screen.CheckoutReview);
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndNavigateToOnlinePayment extends AnimationListener<CheckoutReviewPresenterImpl> {
        AnimateHideLoadingAndNavigateToOnlinePayment(CheckoutReviewPresenterImpl parent) {
            super(parent);
        }

        @Override
        public void onCompleted(CheckoutReviewPresenterImpl parent) {
            final Listener listener = parent.strongListener();

            if (listener != null) {
                listener.navigateToOnlinePayment(CheckoutContextImpl.builder()
                            .initialCart(parent.context.initialCart())
                            .build());

            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndDisplayError extends AnimationListener<CheckoutReviewPresenterImpl> {
        private final SCRATCHOperationError error;
        private final Listener listener;

        AnimateHideLoadingAndDisplayError(SCRATCHOperationError error, Listener listener, CheckoutReviewPresenterImpl parent) {
            super(parent);
            this.error = error;
            this.listener = listener;
        }

        @Override
        public void onCompleted(CheckoutReviewPresenterImpl parent) {
            if (error.getCode() == ErrorConstants.CHECKOUT_FAILED_IMPORTANT_INFORMATION_CHANGED_EXTERNALLY) {
                parent.displayCheckoutInformationChangedErrorDialog(listener);
            } else {
               listener.displayErrorMessage(parent.localizedStringSource
                       .get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT));
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndDisplayAgeRestrictionDialog extends AnimationListener<CheckoutReviewPresenterImpl> {
        AnimateHideLoadingAndDisplayAgeRestrictionDialog(CheckoutReviewPresenterImpl parent) {
            super(parent);
        }

        @Override
        public void onCompleted(CheckoutReviewPresenterImpl parent) {
            final Listener listener = parent.strongListener();
            if (listener != null) {
                final LocalizedStringSource stringSource = parent.localizedStringSource;
                listener.displayAgeRestrictionDialog(parent, new ThemedPopupViewDataImpl.Builder()
                        .title(stringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_TITLE))
                        .content(stringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_TEXT))
                        .image(LocalImageKey.CHECKOUT_REVIEW_AGE_RESTRICTION)
                        .primaryActionText(stringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_AGREE))
                        .secondaryActionText(stringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_DISAGREE))
                        .canBeDismissed(false)
                        .build());
            }
        }
    }
}
