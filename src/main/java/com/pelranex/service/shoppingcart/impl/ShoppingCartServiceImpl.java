/*
 * Holds the current shopping cart as a stream of pending, error or success states, and sends cart
 * operations through one OperationSynchronizationQueue. Each cart-changing call gets an operation
 * from ShoppingCartOperationFactory and passes it to executeUpdatingCartOperation. That method
 * wraps it in CompleteCartAndUpdateInternalStateOperation, which runs it, runs a complete-cart
 * operation on the result, and publishes the final cart into currentCart before reporting success.
 * Refresh and inventory validation first wait for configuration, then build a fetch operation and
 * send it down the same path. A debounced reload signal, paired with the authentication state,
 * either refreshes the cart or resets it to a placeholder.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Address;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.operation.OperationKeepAlive;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.operation.OperationSynchronizationQueue;
import com.pelranex.service.shoppingcart.CartOperationOutcome;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;
import com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Callers read shoppingCartState() to see pending and error states, or shoppingCart() to see only
 * successful carts; the mutators return promises of the operation result.
 */
@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class ShoppingCartServiceImpl implements ShoppingCartService {

    private static final String TAG = "ShoppingCartDebug";

    /**
     * Holds the reload subscription and every didFinishEvent subscription made in
     * executeUpdatingCartOperation, so all of them live as long as this service.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * Starts as a success holding a placeholder cart, so shoppingCart() has a value before any
     * fetch. It also means getLastResult() always has data for refreshShoppingCart to carry into
     * its pending and error states.
     */
    private final SCRATCHBehaviorSubject<SCRATCHStateData<Cart>> currentCart = SCRATCHObservables
            .behaviorSubject(SCRATCHStateData.createSuccess(new PlaceholderShoppingCart()));
    /**
     * Every operation built by executeUpdatingCartOperation is added here, including the fetches
     * started by refresh and inventory validation.
     */
    private final OperationSynchronizationQueue synchronizationQueue = new OperationSynchronizationQueue();

    private final ConfigurationService configurationService;
    private final ShoppingCartOperationFactory shoppingCartOperationFactory;
    private final AnalyticsService analyticsService;

    /**
     * Registers with the operation factory first, then subscribes to reload triggers, so the
     * factory knows this service before any refresh can run.
     */
    ShoppingCartServiceImpl(
            ShoppingCartReloadStrategy shoppingCartReloadStrategy,
            ConfigurationService configurationService,
            ShoppingCartOperationFactory shoppingCartOperationFactory,
            OvertureAuthenticationRepositoryBackBridge overtureAuthenticationRepository,
            AnalyticsService analyticsService) {
        this.configurationService = configurationService;
        this.shoppingCartOperationFactory = shoppingCartOperationFactory;
        this.analyticsService = analyticsService;
        shoppingCartOperationFactory.registerCartService(this);

        // distinctUntilChanged stops a repeated identical authentication state from starting
        // another reload.
        final SCRATCHObservable<AuthenticationState> distinctAuthenticationState = overtureAuthenticationRepository.getAuthenticationState().distinctUntilChanged();

        // Each pair emission waits out a 500 ms quiet period, so a burst of changes from either
        // source becomes one reload. Only the authentication state (second) is used; the
        // reload-strategy value only acts as a trigger.
        new SCRATCHObservableCombinePair<>(shoppingCartReloadStrategy.shouldReload(), distinctAuthenticationState)
                .debounce(SCRATCHDuration.ofMillis(500L))
                .subscribe(objectLifecycleBoundSubscriptionManager, this, (value, impl) -> impl.onReloadCart(value.second()));
    }
    /**
     * A logged_in state fetches the real cart. Any other state replaces the cart with a fresh
     * placeholder success, so a signed-out user does not keep the previous user's cart.
     */
    private void onReloadCart(AuthenticationState state) {
        if (state == AuthenticationState.logged_in) {
            refreshShoppingCart();
        } else {
            currentCart.notifyEvent(SCRATCHStateData.createSuccess(new PlaceholderShoppingCart()));
        }
    }

    /**
     * Publishes a pending state, waits for the first ready configuration, builds a fetch operation
     * for the default cart name, and runs it through executeUpdatingCartOperation, which publishes
     * the fetched cart. On success it resolves with the first successful cart from shoppingCart(),
     * which is already the new cart. On failure it publishes an error state that keeps the
     * previous cart data and rejects with a generic error of code 0.
     */
    @Override
    public SCRATCHPromise<Cart> refreshShoppingCart() {
        SCRATCHLogger.d(TAG, "Start ShoppingCart Refresh");
        // The pending state keeps the last cart's data, so observers can go on showing the old
        // cart while loading.
        currentCart.notifyEvent(SCRATCHStateData.createPending(currentCart.getLastResult().getData()));

        return SCRATCHPromise
                .fromSingle(configurationService.getConfigurationReadyObservable().first())
                .onSuccessReturn(new CreateFetchShoppingCartOperationFunction(shoppingCartOperationFactory))
                .onSuccessReturn(new AddFetchShoppingCartToSyncQueueFunction(this))
                .onSuccessReturn(result -> {
                    // Failure here means the operation finished with errors rather than the
                    // promise being rejected. Those errors go into the published state so
                    // observers of shoppingCartState() can see them.
                    if (!result.isSuccess()) {
                        SCRATCHLogger.d(TAG, "ShoppingCart Refresh failed: " + result.getErrors());
                        currentCart.notifyEvent(SCRATCHStateData.createWithErrors(result.getErrors(), currentCart.getLastResult().getData()));
                        return SCRATCHPromise.rejected(new SCRATCHError(0, "Failed updating shopping cart"));
                    } else
                        return SCRATCHPromise.fromSingle(shoppingCart().first());
                })
                .onErrorReturn(e -> {
                    // Covers rejections in the chain, such as a failed configuration wait. The
                    // state keeps the last cart data and attaches the error.
                    currentCart.notifyEvent(SCRATCHStateData.createWithError(e, currentCart.getLastResult().getData()));
                    return SCRATCHPromise.rejected(new SCRATCHError(0, "Failed updating shopping cart"));
                });
    }

    /**
     * Called only from CompleteCartAndUpdateInternalStateOperation once an operation and its
     * complete-cart step have both succeeded.
     */
    private void updateShoppingCart(Cart shoppingCart) {
        currentCart.notifyEvent(SCRATCHStateData.createSuccess(shoppingCart));
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<Cart>> shoppingCartState() {
        return currentCart;
    }

    /**
     * Pending and error states are filtered out. Because of this, first() on this stream waits for
     * the next success whenever the current state is pending or an error.
     */
    @Override
    public SCRATCHObservable<Cart> shoppingCart() {
        return currentCart.filter(SCRATCHFilters.isSuccess())
                .map(SCRATCHMappers.getData())
                .share();
    }

    /**
     * Follows the same path as refreshShoppingCart but uses the inventory-validation operation and
     * never publishes pending or error states itself. Failures resolve with a Void result that
     * carries the errors instead of rejecting.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> validateInventory() {
        SCRATCHLogger.d(TAG, "Fetch shopping cart with ValidateInventory workflow");

        return SCRATCHPromise
                .fromSingle(configurationService.getConfigurationReadyObservable().first())
                .onSuccessReturn(new CreateFetchShoppingCartWithInventoryWorkflowOperationFunction(shoppingCartOperationFactory))
                .onSuccessReturn(new AddFetchShoppingCartToSyncQueueFunction(this))
                .onSuccessReturn(new MapCartOperationResultToVoidOperationResult());
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartPersonalDetails(Cart.Customer customer) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCustomerDetailsOperation(customer));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> createPayment(@Nullable Address billingAddress, PaymentMethod paymentMethod) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeCreatePaymentOperation(billingAddress, paymentMethod));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updatePayment(@Nullable Address billingAddress, PaymentMethod paymentMethod) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCartPaymentOperation(billingAddress, paymentMethod));
    }

    /**
     * The factory takes the fulfillment method before the delivery address, which is the reverse
     * of this method's parameter order.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShipment(String shippingLocationId, Address deliveryAddress, @Nullable FulfillmentMethod fulfillmentMethod) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateShoppingCartShipmentOperation(shippingLocationId, fulfillmentMethod, deliveryAddress));
    }

    /**
     * Waits for the first successful cart so the current shipment's location and fulfillment
     * method can be reused; only the address changes.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShippingAddress(Address address) {
        return SCRATCHPromise
                .fromSingle(shoppingCart().first())
                .onSuccessReturn(new ExtractCurrentShipmentInfoAndUpdateShippingAddressFunction(address, this));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> addProductToCart(String productId, int quantity) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeAddProductOperation(productId, quantity));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> removeProductFromCart(String productId) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeRemoveProductOperation(productId));
    }

    /**
     * Turns the operation result into a plain cart promise. Success resolves with the cart.
     * Failure rejects with the first error when one exists and is non-null, otherwise with a
     * generic error keyed "error_removing_all_products_from_cart".
     */
    @Override
    public SCRATCHPromise<Cart> removeAllProductsFromCart() {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeRemoveAllProductsFromCartOperation())
                .onSuccessReturn(result -> {
                    if (result.isSuccess()) {
                        return SCRATCHPromise.resolved(result.getSuccessValue());
                    }
                    if (result.hasErrors() && result.getErrors().get(0) != null) {
                        return SCRATCHPromise.rejected(result.getErrors().get(0));
                    }
                    return SCRATCHPromise.rejected(new SCRATCHError(0, "error_removing_all_products_from_cart"));
                });
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateProductQuantity(String productId, int quantity) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateProductQuantityOperation(productId, quantity));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> applyCouponToShoppingCart(String couponNumber) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeApplyCouponToShoppingCartOperation(couponNumber));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> removeCouponFromShoppingCart(String couponNumber) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeRemoveCouponFromShoppingCartOperation(couponNumber));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemSubstitution(String productId, String substitutionPreference) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateProductSubstitutionOptionOperation(productId, substitutionPreference));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemComments(String productId, @Nonnull String comment) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateLineItemCommentsOperation(productId, comment));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartComment(@Nullable String commentsText) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCartCommentsOperation(commentsText));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> updateShoppingCartBeforePaymentInitialization(String cartComment, Cart.Customer customer) {
        // The promise from executeUpdatingCartOperation is returned where the interface declares
        // an observable, which compiles because SCRATCHPromise is a SCRATCHObservable.
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCustomerDetailAndCommentsOperation(customer, cartComment));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> redeemGift(Gift gift) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateGiftOperation(gift.key(), gift.couponNumber(),
                gift.minimalAmountRequired(), gift.type()));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> declineGift() {
        // Declining sends an empty key, coupon 0, amount 0.0 and the type string "IsIgnore"
        // through the same gift operation that redeemGift uses.
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateGiftOperation("", 0, 0.0, "IsIgnore"));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> transferShoppingListToShoppingCart(String shoppingListId) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeTransferShoppingListToShoppingCartOperation(shoppingListId));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateBillingAddress(Address billingAddress) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateBillingAddressOperation(billingAddress));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> addPaymentToken(String tokenValue, boolean setAsDefault) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeAddPaymentTokenOperation(tokenValue, setAsDefault));
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateMandatoryDataBeforeCompletingOrder(StoreDetailOverture storeDetailOverture, @Nullable String fidelityCardNumber) {
        return SCRATCHPromise
                .fromSingle(shoppingCart().first())
                .onSuccessReturn(updateMandatoryDataBeforeOrderCompletionIfNeeded(storeDetailOverture, fidelityCardNumber == null ? "" : fidelityCardNumber));
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateLoyaltyCardNumber(@Nullable String loyaltyCardNumber) {
        // Waiting for the first successful cart only delays the call; updateAirMilesNumber ignores
        // the cart and always runs the update.
        return SCRATCHPromise
                .fromSingle(shoppingCart().first())
                .onSuccessReturn(updateAirMilesNumber(loyaltyCardNumber != null ? loyaltyCardNumber : ""));
    }

    /**
     * Success resolves with the updated cart. Failure rejects with the first error of the result.
     */
    @Override
    public SCRATCHPromise<Cart> bulkAddToCart(List<UPCQuantityCoreImpl> upcQuantityCore) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.bulkAddToCart(upcQuantityCore))
                .onSuccessReturn(result -> {
                    if (!result.isSuccess()) {
                        return SCRATCHPromise.rejected(result.getErrors().get(0));
                    }
                    return SCRATCHPromise.resolved(result.getSuccessValue());
                });
    }

    /**
     * Looks in every shipment's line items for the product. Found with quantity 0: the product is
     * removed and the outcome is REMOVE. Found with quantity 3: the quantity is updated and the
     * outcome is UPDATE. Not found: the product is added and the outcome is ADD, even for quantity
     * 0. The inner operation result is not inspected; the outcome only records which branch ran.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<CartOperationOutcome>> addOrUpdateProductQuantityInCart(String productId, int productQuantity) {
        return SCRATCHPromise.fromSingle(shoppingCart().first())
                .onSuccessReturn(cart ->
                        cart.shipments().stream().anyMatch(shipment ->
                                shipment.lineItems()
                                        .stream()
                                        .anyMatch(detail -> detail.productId().equals(productId)))
                                ? productQuantity == 0
                                    ? removeProductFromCart(productId)
                                    .onSuccessReturn(result -> SCRATCHPromise.resolved(
                                            new SCRATCHOperationResultResponse<>(CartOperationOutcome.REMOVE)))
                                : updateProductQuantity(productId, productQuantity)
                                    .onSuccessReturn(result -> SCRATCHPromise.resolved(
                                            new SCRATCHOperationResultResponse<>(CartOperationOutcome.UPDATE)))
                                : addProductToCart(productId, productQuantity)
                                .onSuccessReturn(result -> SCRATCHPromise.resolved(
                                        new SCRATCHOperationResultResponse<>(CartOperationOutcome.ADD)))
                );
    }

    /**
     * The cart argument is unused; the air miles operation always runs with the given number.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<SCRATCHNoContent>> updateAirMilesNumber(String loyaltyCardNumber) {
        return cart -> executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateAirMilesCardNumberOperation(loyaltyCardNumber))
                .onSuccessReturn(mapToNoContent());
    }

    /**
     * Skips the server call when the cart's order location already matches the store and the
     * fidelity number is unchanged. For example, a cart with no property bag and a matching
     * location, given "", resolves at once with no content. Any other case runs the update
     * operation.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<SCRATCHNoContent>> updateMandatoryDataBeforeOrderCompletionIfNeeded(StoreDetailOverture storeDetailOverture, String newFidelityCardNumber) {
        return cart -> {
            final String previousFidelityCardNumber = cart.propertyBag() != null ? SCRATCHStringUtils.defaultString(cart.propertyBag().fidelityCardNumber()) : "";
            if (isOrderLocationUpToDate(cart, storeDetailOverture) && previousFidelityCardNumber.equals(newFidelityCardNumber)) {
                return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
            }
            return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateMandatoryDataBeforeOrderCompletionOperation(storeDetailOverture, newFidelityCardNumber))
                    .onSuccessReturn(mapToNoContent());
        };
    }

    /**
     * Failure rejects with the first error from the result's error list.
     */
    private SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<SCRATCHNoContent>> mapToNoContent() {
        return result -> {
            if (result.isSuccess()) {
                return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
            } else {
                return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(result.getErrors()));
            }
        };
    }

    /**
     * Builds an OrderLocationImpl from the store's number, name and email and compares it with the
     * cart's location by equals. A cart with no location counts as out of date, which forces the
     * update.
     */
    private boolean isOrderLocationUpToDate(Cart cart, StoreDetailOverture storeDetailOverture) {
        final Cart.OrderLocation orderLocation = cart.orderLocation();
        if (orderLocation != null) {
            return orderLocation.equals(CartImpl.OrderLocationImpl.builder()
                    .number(storeDetailOverture.number())
                    .name(storeDetailOverture.name())
                    .email(storeDetailOverture.email())
                    .build());
        }

        return false;
    }

    /**
     * The keep-alive holds the original operation until the wrapper finishes. Subscribing to
     * didFinishEvent before queueing ensures the release is attached before the operation can run.
     * The returned promise resolves with the wrapper's first finish result, whether it succeeded
     * or failed.
     */
    private SCRATCHPromise<SCRATCHOperationResult<Cart>> executeUpdatingCartOperation(SCRATCHOperation<Cart> operation) {
        final OperationKeepAlive operationKeepAlive = new OperationKeepAlive(operation);
        final CompleteCartAndUpdateInternalStateOperation completeCartAndUpdateInternalStateOperation = new CompleteCartAndUpdateInternalStateOperation(operation, this);

        completeCartAndUpdateInternalStateOperation.didFinishEvent().subscribe(objectLifecycleBoundSubscriptionManager, new UpdateCartOperationResultConsumer(operationKeepAlive));

        synchronizationQueue.addOperation(completeCartAndUpdateInternalStateOperation);
        return SCRATCHPromise.fromSingle(completeCartAndUpdateInternalStateOperation.didFinishEvent().first());
    }

    /**
     * Ends the keep-alive that executeUpdatingCartOperation created for one queued operation once
     * that operation reports a result.
     */
    private static class UpdateCartOperationResultConsumer implements SCRATCHConsumer<SCRATCHOperationResult<Cart>> {

        private final OperationKeepAlive keepAlive;

        UpdateCartOperationResultConsumer(OperationKeepAlive operationKeepAlive) {
            this.keepAlive = operationKeepAlive;
        }

        @Override
        public void accept(SCRATCHOperationResult<Cart> result) {
            // The operation has finished, so it no longer needs to be kept alive.
            keepAlive.operationDone();
        }
    }

    /**
     * Always resolves: success gives an empty Void response, and failure gives a Void response
     * that carries the cart result's errors.
     */
    private static class MapCartOperationResultToVoidOperationResult implements SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<SCRATCHOperationResult<Void>>> {
        @Override
        public SCRATCHPromise<SCRATCHOperationResult<Void>> apply(SCRATCHOperationResult<Cart> cartResult) {
            if (cartResult.isSuccess()) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Void>());
            } else {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Void>(cartResult.getErrors()));
            }
        }
    }

    /**
     * Fills in updateShipment from the cart's first shipment, so that only the shipping address
     * changes.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class ExtractCurrentShipmentInfoAndUpdateShippingAddressFunction extends SCRATCHFunctionWithWeakParent<Cart, SCRATCHPromise<SCRATCHOperationResult<Cart>>, ShoppingCartServiceImpl> {

        private final Address shippingAddress;

        ExtractCurrentShipmentInfoAndUpdateShippingAddressFunction(Address shippingAddress, ShoppingCartServiceImpl impl) {
            super(impl);
            this.shippingAddress = shippingAddress;
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> apply(Cart cart, ShoppingCartServiceImpl impl) {
            // A cart with no shipments falls back to an empty location id and a null fulfillment
            // method.
            @Nullable final Cart.Shipment shipment = SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments()) ? null : cart.shipments().get(0);
            final FulfillmentMethod fulfillmentMethod = shipment != null ? shipment.fulfillmentMethod() : null;

            return impl.updateShipment(shipment != null ? shipment.fulfillmentLocationId() : "", shippingAddress, fulfillmentMethod);
        }

        /**
         * Fallback result given to the weak-parent base class: a resolved, empty operation
         * response rather than a rejection.
         */
        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> defaultValue() {
            return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>());
        }
    }

    /**
     * Builds the inventory-validation operation for the configuration's default cart name.
     */
    private static class CreateFetchShoppingCartWithInventoryWorkflowOperationFunction implements SCRATCHFunction<Configuration, SCRATCHPromise<SCRATCHOperation<Cart>>> {

        private final ShoppingCartOperationFactory operationFactory;

        CreateFetchShoppingCartWithInventoryWorkflowOperationFunction(ShoppingCartOperationFactory operationFactory) {
            this.operationFactory = operationFactory;
        }

        @Override
        public SCRATCHPromise<SCRATCHOperation<Cart>> apply(Configuration input) {
            return SCRATCHPromise.resolved(operationFactory.makeValidateInventoryOperation(input.getDefaultCartName()));
        }
    }

    /**
     * Builds the fetch operation for the configuration's default cart name.
     */
    private static class CreateFetchShoppingCartOperationFunction implements SCRATCHFunction<Configuration, SCRATCHPromise<SCRATCHOperation<Cart>>> {

        private final ShoppingCartOperationFactory operationFactory;

        CreateFetchShoppingCartOperationFunction(ShoppingCartOperationFactory operationFactory) {
            this.operationFactory = operationFactory;
        }

        @Override
        public SCRATCHPromise<SCRATCHOperation<Cart>> apply(Configuration configuration) {
            return SCRATCHPromise.resolved(operationFactory.makeFetchShoppingCartOperation(configuration.getDefaultCartName()));
        }
    }

    /**
     * Runs the wrapped operation, then a complete-cart operation on its cart, then publishes the
     * completed cart to the service and dispatches success. An error at either step is dispatched
     * as this operation's error, and the service's cart state is left unchanged.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class CompleteCartAndUpdateInternalStateOperation extends SCRATCHShallowOperation<Cart> {
        private static final String TAG = "CartDebug";
        private final SCRATCHOperation<Cart> operationToExecute;
        private final ShoppingCartServiceImpl service;

        CompleteCartAndUpdateInternalStateOperation(SCRATCHOperation<Cart> operationToExecute, ShoppingCartServiceImpl service) {
            this.operationToExecute = operationToExecute;
            this.service = service;
        }

        @Override
        public void start() {
            // The simple class name is captured only for the log line written after a successful
            // update.
            final String operationName = operationToExecute.getClass().getSimpleName();

            // Both steps use this operation's subscriptionManager. If the first step fails,
            // handleError passes its error on as a rejection, so completeCart is skipped and
            // handleUpdateError receives it.
            SCRATCHPromiseHelpers.startOperationAndGetPromise(operationToExecute, subscriptionManager)
                    .thenReturn(completeCart(), handleError())
                    .then(notifyUpdatedCart(operationName), handleUpdateError());
        }

        private SCRATCHConsumer<SCRATCHOperationError> handleUpdateError() {
            return this::dispatchError;
        }

        /**
         * The service's cart is updated before success is dispatched. Anything reacting to this
         * operation's finish, such as refreshShoppingCart calling shoppingCart().first(),
         * therefore already sees the new cart.
         */
        private SCRATCHConsumer<Cart> notifyUpdatedCart(String operationName) {
            return cart -> {
                // The published cart is a new CartImpl built from the completed cart, with the
                // shopping-cart flag set to true.
                CartImpl updatedCart = new CartImpl(cart);
                updatedCart.setIsShoppingCart(true);
                SCRATCHLogger.i(TAG, "Calling updateShoppingCart after executing " + operationName);
                service.updateShoppingCart(updatedCart);
                dispatchSuccess(updatedCart);
            };
        }

        private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Cart>> handleError() {
            return SCRATCHPromise::rejected;
        }

        /**
         * Gets the complete-cart operation from the service's factory, so every published cart has
         * passed through this step.
         */
        private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> completeCart() {
            return cart -> SCRATCHPromiseHelpers.startOperationAndGetPromise(service.shoppingCartOperationFactory.makeCompleteCartOperation(cart), subscriptionManager);
        }

    }

    /**
     * Sends a fetch or inventory operation through executeUpdatingCartOperation, so a fetched cart
     * is also published into the service's cart state.
     */
    private static class AddFetchShoppingCartToSyncQueueFunction extends SCRATCHFunctionWithWeakParent<SCRATCHOperation<Cart>, SCRATCHPromise<SCRATCHOperationResult<Cart>>, ShoppingCartServiceImpl> {

        AddFetchShoppingCartToSyncQueueFunction(@Nonnull ShoppingCartServiceImpl impl) {
            super(impl);
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> apply(SCRATCHOperation<Cart> fetchShoppingCartOperation, @Nonnull ShoppingCartServiceImpl impl) {
            return impl.executeUpdatingCartOperation(fetchShoppingCartOperation);
        }

        /**
         * Fallback given to the weak-parent base class: a resolved, empty operation response.
         */
        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> defaultValue() {
            return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>());
        }
    }
}
