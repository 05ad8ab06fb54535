/*
 * Drives the shopping list detail screen: it sends item substitution and comment edits through the
 * shopping list controller, enables or disables those fields as connectivity changes, and loads
 * substitution options whenever a connection is reported. It also runs the checkout chain started
 * from the footer. That chain checks the cart's total quantity, then the favourite store and the
 * Voila area, then Voila availability, then the native-checkout feature flag, and finally runs
 * either native or SSO web checkout. Async results come back through callbacks that receive the
 * listener and this presenter as a weak parent, while direct calls fetch the listener with
 * strongListener and must allow for null. The footer presenter is a child whose attachment sets
 * the checkout button step.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.config.ConfigurationCore;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.util.CartUtil;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements ShoppingListDetailPresenter
 */

public class ShoppingListDetailPresenterOverture extends PresenterImpl<ShoppingListDetailPresenter.Listener> implements ShoppingListDetailPresenter, ShoppingCartFooterPresenter.Parent {
    /**
     * Its connection-type stream, observed from attachListener, enables the editable fields and
     * triggers substitution option loading.
     */
    private final SCRATCHConnectivityService connectivityService;
    private final LookUpController lookUpController;
    private final ShoppingListController shoppingListController;
    private final ShoppingCartService shoppingCartService;
    private final CheckoutService checkoutService;
    /**
     * Child presenter shown as the footer. This presenter registers as its parent in the
     * constructor and in attachListener, and unregisters in detachListener.
     */
    private final ShoppingCartFooterPresenter footerPresenter;
    private final CurrencyFormatter currencyFormatter;
    private final LocalizedStringSource localizedStringSource;
    private final StoreService storeService;
    private final AnalyticsService analyticsService;
    private final FeatureSetService featureSetService;
    private final ConfigurationRepositoryBackBridge configurationRepositoryBackBridge;
    private final VoilaDialogCommonUseCase voilaDialogUseCase;
    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    /**
     * Supplies the favourite store observable combined in performFooterAction.
     */
    private final ApplicationContext applicationContext;
    private final BulkAddToCartUseCase bulkAddToCartUseCase;
    private final NavigateToSSOUseCaseCommonToCore navigateToSSOUseCaseCommonToCore;

    /**
     * Only stores collaborators. The uiQueue goes to the superclass and is later used by
     * observeOn, so Voila availability results reach the listener on that queue.
     */
    public ShoppingListDetailPresenterOverture(
            SCRATCHConnectivityService connectivityService,
            LookUpController lookUpController,
            ShoppingListController shoppingListController,
            ShoppingCartService shoppingCartService,
            CheckoutService checkoutService,
            ShoppingCartFooterPresenter footerPresenter,
            CurrencyFormatter currencyFormatter,
            LocalizedStringSource localizedStringSource,
            SCRATCHDispatchQueue uiQueue,
            StoreService storeService, AnalyticsService analyticsService,
            FeatureSetService featureSetService,
            ConfigurationRepositoryBackBridge configurationRepositoryBackBridge,
            VoilaDialogCommonUseCase voilaDialogUseCase,
            VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
            ApplicationContext applicationContext,
            BulkAddToCartUseCase bulkAddToCartUseCase,
            NavigateToSSOUseCaseCommonToCore navigateToSSOUseCaseCommonToCore
    ) {
        super(uiQueue);
        this.connectivityService = connectivityService;
        this.lookUpController = lookUpController;
        this.shoppingListController = shoppingListController;
        this.shoppingCartService = shoppingCartService;
        this.checkoutService = checkoutService;
        this.footerPresenter = footerPresenter;
        this.currencyFormatter = currencyFormatter;
        this.localizedStringSource = localizedStringSource;
        this.storeService = storeService;
        this.analyticsService = analyticsService;
        this.featureSetService = featureSetService;
        this.configurationRepositoryBackBridge = configurationRepositoryBackBridge;
        this.voilaDialogUseCase = voilaDialogUseCase;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.applicationContext = applicationContext;
        this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        this.navigateToSSOUseCaseCommonToCore = navigateToSSOUseCaseCommonToCore;

        // Links to the footer at construction time. attachListener registers again because
        // detachListener unregisters, so a detach and attach cycle restores the link.
        footerPresenter.registerParent(this);
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        footerPresenter.registerParent(this);

        // Detects any changes in connection type (no internet vs online)
        safeObserve(
                connectivityService.getConnectionTypeObservable(),
                new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHConnectivityService.ConnectionType value, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        parent.updateUiState(value);
                        if (value != SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                            parent.fetchAvailableSubstitutionOptions();
                        }
                    }
                },
                this
        );
    }

    @Override
    public void detachListener() {
        super.detachListener();
        // Clears the footer link set in the constructor and in attachListener, so the footer stops
        // calling back while no listener is attached.
        footerPresenter.unregisterParent();
    }

    /**
     * Counts a null result, or an unsuccessful result that carries an error, as failed. An
     * unsuccessful result with a null error is not counted, so callers only hide the loading
     * indicator in that case.
     */
    private boolean hasFailed(CallbackResultViewData<NoResults> result) {
        return result == null || (!result.isSuccess() && result.getError() != null);
    }

    @Override
    public void setItemSubstitution(@Nonnull final ShoppingListItemViewData item, @Nonnull final SubstitutionOptionViewData selectedOption) {
        // Loading is shown before the request, and the callback hides it whether or not the update
        // failed.
        final Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(true);
        }
        // first() limits the controller's stream to one emission, so the callback runs once for
        // each call.
        safeObserve(
                shoppingListController.setSubstitutionOption(item, selectedOption.getValue()).first(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<NoResults>, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull CallbackResultViewData<NoResults> value, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        if (hasFailed(value)) {
                            listener.onFailedUpdatingShoppingList(value.getError().getLocalizedMessage());
                        }
                        listener.setLoadingVisible(false);
                    }
                },
                this
        );
    }

    @Override
    public void setItemComment(@Nonnull final ShoppingListItemViewData item, @Nullable final String comment) {
        // Only the new comment is trimmed. For example, an existing "milk" and an input of " milk
        // " compare equal and send nothing, but an existing " milk" against an input of "milk"
        // sends an update.
        String currentComment = SCRATCHStringUtils.defaultString(item.getProductViewData().getComments());
        String newComment = SCRATCHStringUtils.defaultString(comment).trim();

        // An unchanged comment returns before the loading indicator is shown, so no request is
        // made and no spinner is left to hide.
        if (currentComment.equals(newComment)) {
            return;
        }
        final Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(true);
        }

        safeObserve(
                shoppingListController.setComments(item, newComment).first(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<NoResults>, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull CallbackResultViewData<NoResults> value, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        if (hasFailed(value)) {
                            listener.onFailedUpdatingShoppingList(value.getError().getLocalizedMessage());
                        }
                        listener.setLoadingVisible(false);
                    }
                },
                this
        );
    }

    @Override
    public ShoppingCartFooterPresenter getFooterPresenter() {
        return footerPresenter;
    }

    @Override
    public void startCheckout() {
        // Skips the item-count and featured-store checks that performFooterAction runs, and goes
        // straight to the Voila availability decision.
        initiateCheckoutOrShowVoilaTransfer();
    }

    /**
     * Comment and substitution fields share a single flag that is true for any connection type
     * except NO_INTERNET. Does nothing if no listener is attached.
     */
    private void updateUiState(SCRATCHConnectivityService.ConnectionType connectionType) {
        Listener listener = strongListener();
        if (listener != null) {
            boolean enabled = (connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET);

            listener.setCommentFieldsEnabled(enabled);
            listener.setSubstitutionFieldsEnabled(enabled);
        }
    }

    /**
     * Takes the first lookup result. On success the list is displayed, and otherwise the error's
     * localized message is reported.
     */
    private void fetchAvailableSubstitutionOptions() {
        safeObserve(
                lookUpController.getAvailableSubstitutionOptions().first(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<List<SubstitutionOptionViewData>>, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull CallbackResultViewData<List<SubstitutionOptionViewData>> result, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        if (result.isSuccess()) {
                            listener.displayAvailableSubstitutions(result.getResult());
                        } else {
                            listener.onFailedLoadingSubstitutionOptions(result.getError().getLocalizedMessage());
                        }
                    }
                },
                this);
    }

    @Override
    public void performFooterAction() {
        SCRATCHObservable<StoreDetailOverture> favoriteStoreObservable = applicationContext.getFavouriteStore();
        SCRATCHObservable<ConfigurationCore> configurationObservable = this.configurationRepositoryBackBridge.configuration();
        SCRATCHObservable<Cart> shoppingCartObservable = shoppingCartService.shoppingCart();

        // Combines the favourite store, the configuration and the cart, and takes the first
        // combined value so the check runs once for each footer action.
        safeObserve(SCRATCHObservableCombineLatest.builder()
                        .append(favoriteStoreObservable)
                        .append(configurationObservable)
                        .append(shoppingCartObservable)
                        .buildEx()
                        .first(),
                new SafeListenerCallbackWithWeakParent<SCRATCHObservableCombineLatest.LatestValues, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHObservableCombineLatest.LatestValues value, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        // Each part is read back with value.from, keyed by its source observable,
                        // so the argument order here does not have to match the append order.
                        parent.validateMaximumNumberOfItems(
                                listener,
                                value.from(configurationObservable),
                                value.from(favoriteStoreObservable),
                                value.from(shoppingCartObservable)
                        );
                    }
                }, this);
    }

    private void validateMaximumNumberOfItems(
            @Nonnull final Listener listener,
            @Nonnull final ConfigurationCore configuration,
            @Nonnull StoreDetailOverture storeDetail,
            @Nonnull final Cart cart
    ) {
        // Upper bound on the total quantity across the cart, inclusive.
        int maximumNumberOfItems = configuration.maximumOrderItems();

        // Flattens every shipment into its line-item quantities and sums them. A null shipments
        // list goes through nullSafe, and an empty cart yields 0 through orElse. Example:
        // shipments with quantities 2 and 3, plus one with 5, give 10. With a maximum of 10 that
        // passes, but 11 would show the maximum-item dialog.
        if (Stream.of(SCRATCHCollectionUtils.nullSafe(cart.shipments()))
                .flatMap(quantitiesForAllLineItems())
                .reduce(sum())
                .orElse(0) <= maximumNumberOfItems) {
            // Within the limit, checkout continues to the favourite-store check. Otherwise the
            // popup shown below stops the flow.
            validateFavoriteStoreBeforeCheckout(listener, storeDetail, configuration);
        } else {
            listener.showThemedDialog(createMaximumItemCountPopupViewData(maximumNumberOfItems));
        }
    }

    private void validateFavoriteStoreBeforeCheckout(
            @Nonnull final Listener listener,
            StoreDetailOverture storeDetail,
            ConfigurationCore configuration
    ) {
        // When the favourite store number matches the configured featured store, the user's postal
        // code decides the next step. Any availability type other than NOT_AVAILABLE shows the
        // Voila dialog. Otherwise a store-selection event is tracked and the store selector opens.
        // A non-matching store goes directly to checkout.
        if (storeDetail.number().equals(configuration.featuredStore())) {
            // Check to see if we're inside Voila area.
            voilaAreaUseCaseBridge.isUserPostalCodeInsideVoilaArea()
                    .first()
                    .observeOn(uiQueue)
                    .subscribe(subscriptionManager, voilaAvailability -> {
                        if (voilaAvailability.getType() != VoilaAvailabilityTypeCore.NOT_AVAILABLE) {
                            listener.showVoilaDialog();
                        } else {
                            analyticsService.trackStoreSelectionBeforeCheckout();
                            listener.navigateToStoreSelectorCore();
                        }
                    });
        } else {
            // Else, just go ahead and checkout
            initiateCheckoutOrShowVoilaTransfer();
        }
    }

    @Nonnull
    private BiFunction<Integer, Integer, Integer> sum() {
        return new BiFunction<Integer, Integer, Integer>() {
            @Override
            public Integer apply(Integer integer, Integer integer2) {
                return integer + integer2.intValue();
            }
        };
    }

    @Nonnull
    private Function<Cart.Shipment, Stream<Integer>> quantitiesForAllLineItems() {
        return new Function<Cart.Shipment, Stream<Integer>>() {
            @Override
            public Stream<Integer> apply(Cart.Shipment shipment) {
                return Stream.of(shipment.lineItems())
                        .map(getItemQuantity());
            }
        };
    }

    @Nonnull
    private Function<Cart.Shipment.LineItemDetail, Integer> getItemQuantity() {
        return new Function<Cart.Shipment.LineItemDetail, Integer>() {
            @Override
            public Integer apply(Cart.Shipment.LineItemDetail item) {
                return item.quantity();
            }
        };
    }

    /**
     * Formats the store's minimum amount with the currency formatter and passes it as the single
     * format argument of the localized content text.
     */
    private ThemedPopupViewData createMinimumOrderAmountPopupViewData(float minimumOrderAmount) {
        String minimumOrderAmountFormatted = currencyFormatter.formatCurrency(minimumOrderAmount);

        Object[] args = new Object[]{minimumOrderAmountFormatted};
        return new ThemedPopupViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_TITLE))
                .content(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_TEXT, args))
                .image(LocalImageKey.SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE)
                .build();
    }

    /**
     * Passes the raw maximum count as the format argument, under a generic warning title.
     */
    private ThemedPopupViewData createMaximumItemCountPopupViewData(int maximumItemCount) {
        return new ThemedPopupViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.GENERIC_WARNING))
                .content(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MAXIMUM_ITEM_COUNT_TEXT, maximumItemCount))
                .image(LocalImageKey.SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE)
                .build();
    }

    /**
     * Asks for Voila availability for the ADD_TO_CART trigger and uses its first value on the UI
     * queue. NOT_AVAILABLE continues with checkout here, and any other type transfers the cart to
     * Voila.
     */
    private void initiateCheckoutOrShowVoilaTransfer() {
        SCRATCHPromise.fromSingle(voilaDialogUseCase.voilaAvailabilityForTrigger(VoilaDialogTriggerCore.ADD_TO_CART).first())
                .observeOn(uiQueue)
                .onSuccess(voilaAvailability -> {
                    if (voilaAvailability.getType() == VoilaAvailabilityTypeCore.NOT_AVAILABLE) {
                        initiateCheckout();
                    } else {
                        transferToVoila(voilaAvailability);
                    }
                });
    }

    /**
     * Shows loading before the feature flag lookup. The native checkout callback or the web
     * checkout onSettled hides it later.
     */
    private void initiateCheckout() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(true);
        }

        featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.NATIVE_CHECKOUT)
                .first()
                .subscribe(subscriptionManager, this, new NativeCheckoutAvailableConsumer());
    }

    private void transferToVoila(VoilaAvailabilityCore voilaAvailability) {
        // The transfer event is tracked before the cart items are fetched, so it is recorded even
        // if no navigation follows.
        analyticsService.trackTransferItems("ShoppingCart", "Voila", null);
        bulkAddToCartUseCase.getAllItemsFromCart()
                .onSuccess(shoppingCartItems -> {
                    Listener listener = strongListener();
                    // Navigates only when the cart has items and a listener is still attached. An
                    // empty cart or a detached screen ends the flow silently.
                    if (!shoppingCartItems.isEmpty() && listener != null) {
                        listener.navigateToVoilaTransfer(voilaAvailability.getType(), voilaAvailability.getDisplayInfo(), shoppingCartItems);
                    }
                });
    }

    /**
     * Fetches SSO navigation data for web checkout. Success navigates through SSO, and an error
     * reports the localized autologin failure message. onSettled hides the loading shown by
     * initiateCheckout in both cases. Each handler re-fetches the listener, since the screen may
     * have detached meanwhile.
     */
    private void initiateWebCheckout() {
        navigateToSSOUseCaseCommonToCore.getSSONavigationData()
                .onSuccess(ssoNavigationData -> {

                    // Check if we still have a listener
                    Listener listener = strongListener();
                    if (listener == null) {
                        return;
                    }

                    listener.navigateThroughSSO(ssoNavigationData);
                })
                .onError(throwable -> {

                    // Check if we still have a listener
                    Listener listener = strongListener();
                    if (listener == null) {
                        return;
                    }

                    // Report the failure to fetch the SSO data
                    String errorMessage = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_AUTOLOGIN_URL);
                    listener.onFailedToInitiateCheckout(errorMessage);
                })
                .onSettled(() -> {
                    // Check if we still have a listener
                    Listener listener = strongListener();
                    if (listener == null) {
                        return;
                    }

                    // Hide loading
                    listener.setLoadingVisible(false);
                });
    }

    private void initiateNativeCheckout() {
        // Registers both observables on one builder. Each returned TypedValue later reads its own
        // slot from the combined Object array, so the order of the addObservable calls does not
        // matter to the callback.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        //noinspection unchecked
        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<Void>> initializeCheckoutTypedValue = builder
                .addObservable(checkoutService.initiateCheckout().first());
        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = builder
                .addObservable(shoppingCartService.shoppingCart().first());

        safeObserve(
                builder.build(),
                new SafeListenerCallbackWithWeakParent<Object[], ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull Object[] data, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        // The raw result type is why the error entries below need an explicit
                        // SCRATCHOperationError cast.
                        SCRATCHOperationResult result = initializeCheckoutTypedValue.getFromArray(data);
                        Cart cart = cartTypedValue.getFromArray(data);
                        // On success, checkout begin is tracked with the cart and native checkout
                        // opens. Otherwise only the first error is examined. The minimum-amount
                        // code leads to a popup showing the store's minimum, and any other code
                        // reports that error's message. A failed result is expected to carry at
                        // least one error.
                        if (result.isSuccess()) {
                            analyticsService.trackBeginCheckout(cart);
                            listener.navigateToNativeCheckout();
                        } else if (((SCRATCHOperationError) result.getErrors()
                                .get(0))
                                .getCode() == ErrorConstants.CHECKOUT_FAILED_INITIATE_CHECKOUT_MINIMUM_AMOUNT) {
                            // Order amount is below the store's minimum
                            subscribeToFavouriteStoreDetail();
                        } else {
                            listener.onFailedToInitiateCheckout(((SCRATCHOperationError) result.getErrors()
                                    .get(0))
                                    .getMessage());
                        }
                        // Loading is hidden in every branch, including the minimum-amount branch,
                        // whose popup arrives later from a separate store request.
                        listener.setLoadingVisible(false);
                    }
                },
                this
        );
    }

    /**
     * Reads the first favourite store detail and shows the minimum order amount from its property
     * bag in a themed popup.
     */
    private void subscribeToFavouriteStoreDetail() {
        safeObserve(
                storeService.getFavouriteStoreDetailObservable().first(),
                new SafeListenerCallbackWithWeakParent<StoreDetailOverture, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull StoreDetailOverture value, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        listener.showThemedDialog(parent.createMinimumOrderAmountPopupViewData(value.propertyBag()
                                .minimumOrderAmount()));
                    }
                },
                this
        );
    }

    @Override
    public void onChildPresenterAttachedListener(ChildPresenter childPresenter) {
        SCRATCHLogger.d(CartUtil.TAG, "Footer presenter listener is attached. Now updating the button title");
        // Compares by reference, so only the footer's attachment sets the button step. Other
        // children are logged and otherwise ignored.
        if (childPresenter == footerPresenter) {
            // now that the listener is attached, we can set the footer's button label
            footerPresenter.setNextCheckoutStep(ShoppingCartFooterPresenter.CheckoutStep.CHECKOUT);
        }
    }

    /**
     * Routes the first feature flag value. true starts native checkout and false starts SSO web
     * checkout. The Boolean is unboxed, so a null value would throw.
     */
    private static class NativeCheckoutAvailableConsumer implements SCRATCHConsumer2<Boolean, ShoppingListDetailPresenterOverture> {
        @Override
        public void accept(Boolean value, ShoppingListDetailPresenterOverture parent) {
            if (value) {
                parent.initiateNativeCheckout();
            } else {
                parent.initiateWebCheckout();
            }
        }
    }
}
