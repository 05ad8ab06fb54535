/*
 * Runs the checkout flow for the current shopping cart and publishes its state through behavior
 * subjects that callers observe. initiateCheckout moves through a chain of callbacks: a
 * minimum-amount check, an inventory check, starting the shipment, syncing the loyalty number, and
 * choosing the store based on the fulfillment method. It then loads the saved addresses into the
 * shipping and billing subjects. Most one-shot callbacks hold this service only as a weak parent,
 * and many are registered with the checkout session wrapper so that dispose() cancels them. The
 * two completion methods chain promises: they update the mandatory cart data, recheck the time
 * slot, optionally add a payment token, complete the order, and fold the outcome into an operation
 * result.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bridge.CheckoutLoyaltyNumberUseCaseBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.Coordinates;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.Order;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.ecom.checkout.CheckoutGiftService;
import com.pelranex.service.ecom.checkout.CheckoutOnlinePaymentService;
import com.pelranex.service.ecom.checkout.CheckoutPaymentService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.CheckoutShipmentService;
import com.pelranex.service.ecom.checkout.OrderService;
import com.pelranex.service.ecom.checkout.session.CheckoutSessionWrapper;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.ProductAvailabilityUtil;
import com.pelranex.util.StringUtils;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Delegates most work to the injected sub-services and keeps the shared checkout state (store,
 * addresses, loading flags) in the subjects declared below, so the UI can read the latest value at
 * any time.
 */
public class CheckoutServiceImpl implements CheckoutService {

    /**
     * Holds the store result shown during checkout. A response built with no value means that no
     * store is currently selected, and several paths publish such an empty response to clear the
     * store.
     */
    private final SCRATCHBehaviorSubject<SCRATCHOperationResult<StoreDetailOverture>> storeObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Carries pending, success or error state for the shipping address, so callers can tell "still
     * loading" apart from "no address". It is created without an initial value, unlike the loading
     * flags.
     */
    private final SCRATCHBehaviorSubject<SCRATCHStateData<Address>> shippingAddressObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Same pending, success or error contract as the shipping subject, but for the billing
     * address; it is set by the payment-side methods and by the address loading in
     * handlePaymentAddress.
     */
    private final SCRATCHBehaviorSubject<SCRATCHStateData<Address>> billingAddressObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Loading flag for shipment-related operations: store, fulfillment method, time slot, gifts
     * and payment initiation. Each starts at false, is set to true when an operation starts, and
     * is set back to false in that operation's callback.
     */
    private final SCRATCHBehaviorSubject<Boolean> shipmentLoadingObservable = SCRATCHObservables.behaviorSubject(false);
    private final SCRATCHBehaviorSubject<Boolean> paymentLoadingObservable = SCRATCHObservables.behaviorSubject(false);
    /**
     * Raised while updateCartPersonalDetails waits for its first result and lowered when that
     * result arrives.
     */
    private final SCRATCHBehaviorSubject<Boolean> updatingPickupInfoObservable = SCRATCHObservables.behaviorSubject(false);
    /**
     * Owns the subscriptions whose lifetime is tied to this object rather than to the checkout
     * session: the loyalty-number subscription and the geolocation promise. dispose() does not
     * clear it.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();
    private final OrderService orderService;
    private final AnalyticsService analyticsService;
    private final ShoppingCartService cartService;
    private final AddressBookService addressBookService;
    private final ApplicationContext applicationContext;
    private final CheckoutShipmentService shipmentService;
    private final CheckoutPaymentService paymentService;
    private final CheckoutReservationService reservationService;
    private final CheckoutGiftService giftService;
    private final StoreService storeService;
    private final GeolocationService geolocationService;
    private final CheckoutOnlinePaymentService onlinePaymentService;
    /**
     * Holds the per-session state: the cart snapshot taken at initiation and the cancelable
     * subscriptions that dispose() tears down.
     */
    private final CheckoutSessionWrapper checkoutSessionWrapper;
    private final SCRATCHDateProvider dateProvider;
    private final CheckoutLoyaltyNumberUseCaseBridge checkoutLoyaltyNumberUseCase;
    private final StoreRepositoryBackBridge storeRepositoryBackBridge;

    /**
     * Only stores the collaborators. No network call or subscription happens here, apart from
     * seeding the store subject.
     */
    public CheckoutServiceImpl(ShoppingCartService cartService,
                               AddressBookService addressBookService,
                               ApplicationContext applicationContext,
                               CheckoutShipmentService shipmentService,
                               CheckoutPaymentService paymentService,
                               CheckoutReservationService reservationService,
                               CheckoutGiftService giftService,
                               StoreService storeService,
                               GeolocationService geolocationService,
                               CheckoutOnlinePaymentService onlinePaymentService,
                               OrderService orderService,
                               AnalyticsService analyticsService,
                               CheckoutSessionWrapper checkoutSessionWrapper,
                               SCRATCHDateProvider dateProvider,
                               CheckoutLoyaltyNumberUseCaseBridge checkoutLoyaltyNumberUseCase,
                               StoreRepositoryBackBridge storeRepositoryBackBridge) {
        this.orderService = orderService;
        this.analyticsService = analyticsService;
        this.cartService = cartService;
        this.addressBookService = addressBookService;
        this.applicationContext = applicationContext;
        this.shipmentService = shipmentService;
        this.paymentService = paymentService;
        this.reservationService = reservationService;
        this.giftService = giftService;
        this.storeService = storeService;
        this.geolocationService = geolocationService;
        this.onlinePaymentService = onlinePaymentService;
        this.checkoutSessionWrapper = checkoutSessionWrapper;
        this.dateProvider = dateProvider;
        this.checkoutLoyaltyNumberUseCase = checkoutLoyaltyNumberUseCase;
        this.storeRepositoryBackBridge = storeRepositoryBackBridge;

        // Seeds the store subject with an empty response, so getStore() subscribers receive a "no
        // store" value before initiation has chosen one.
        this.storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
    }

    /***
     * Verifies minimum cart amount and the cart products inventory
     * @return Observable with the result of the checkout initialization
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> initiateCheckout() {
        // Starts the session before anything else, so that every cancelable registered later in
        // the chain belongs to this checkout session.
        checkoutSessionWrapper.initiateSession();
        // Marks the shipping address as pending. It leaves that state only when the address
        // loading at the end of the chain publishes success or error, or when
        // handleShipmentAddress sets pending again.
        shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
        // Single sink that every step of the initiation chain reports into. It is returned right
        // away and receives its value asynchronously.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        // Pairs the current cart with the minimum-amount flag, so both are known in the same
        // callback.
        final SCRATCHObservableCombinePair<Cart, Boolean> shoppingCartObservable = new SCRATCHObservableCombinePair<>(cartService.shoppingCart(), getMinimumAmountReachedObservable());


        // Takes only the first pair. This subscription is not registered with the session wrapper,
        // unlike the later steps.
        shoppingCartObservable.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<Cart, Boolean>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token,
                                   SCRATCHObservableCombinePair.PairValue<Cart, Boolean> value,
                                   @Nonnull CheckoutServiceImpl checkoutService) {
                Cart cart = value.first();
                boolean minimumAmountReached = value.second();

                if (minimumAmountReached) {
                    // Keeps the cart as it was at initiation. getProductsAvailabilityChanges later
                    // compares the current cart against this snapshot, so that method only has a
                    // baseline once this branch has run.
                    checkoutService.checkoutSessionWrapper.setInitialCart(cart);
                    checkoutService.validateInventoryAndUpdateShipment(observable);
                } else {
                    // Below the minimum, the session is torn down at once and the caller receives
                    // the minimum-amount error code. No shipment or store work is started.
                    checkoutService.checkoutSessionWrapper.dispose();
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_INITIATE_CHECKOUT_MINIMUM_AMOUNT,
                            "Shopping cart doesn't have the minimum amount")));
                }
            }
        });
        return observable;
    }

    /**
     * Runs the inventory validation once and then starts the shipment. The validation result is
     * not inspected, so the shipment step runs whether the validation succeeded or not.
     */
    private void validateInventoryAndUpdateShipment(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(cartService.validateInventory().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token,
                                   SCRATCHOperationResult<Void> value,
                                   @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.initiateShipment(observable);
            }
        }));
    }

    @Override
    @Nonnull
    public SCRATCHObservable<Boolean> canUpdateStore() {
        // Emits whether the store may be changed. For a delivery cart this requires at least one
        // saved address, for example delivery with an empty address list gives false. Pickup or
        // any non-delivery method gives true whatever the address book holds.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        // Both sources are combined as latest values, so the result is recomputed each time either
        // the cart or the address list emits.
        SCRATCHObservableCombineLatest.TypedValue<Cart> shoppingCartValue = builder.addObservable(cartService.shoppingCart());
        SCRATCHObservableCombineLatest.TypedValue<List<Address>> addressesValue = builder.addObservable(addressBookService.getAddresses());

        return builder.build().map(values -> {
            Cart cart = shoppingCartValue.getFromArray(values);
            List<Address> addresses = addressesValue.getFromArray(values);

            if (FulfillmentMethodUtils.isDelivery(cart.getFulfillmentMethod())) {
                return SCRATCHCollectionUtils.isNotEmpty(addresses);
            } else {
                return true;
            }
        });
    }

    /**
     * Starts the shipment once. A failed result goes straight to the caller and ends the chain. A
     * successful result is carried forward as initializationResult and is later reported as the
     * outcome by some of the store-selection branches.
     */
    private void initiateShipment(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(shipmentService.initiateShipment().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token,
                                   SCRATCHOperationResult<Void> value,
                                   @Nonnull CheckoutServiceImpl checkoutService) {
                if (value.isSuccess()) {
                    checkoutService.updateLoyaltyCardNumber(value, observable);

                } else {
                    observable.notifyEvent(value);
                }
            }
        }));
    }

    private void updateLoyaltyCardNumber(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        // Combines the loyalty number with the account-closed flag, so the cart can be updated
        // with either the number or nothing.
        SCRATCHObservableCombinePair<String, Boolean> combine = new SCRATCHObservableCombinePair<>(checkoutLoyaltyNumberUseCase.getLoyaltyNumber(),
                checkoutLoyaltyNumberUseCase.isLoyaltyAccountClosed());

        // Bound to the object-lifetime manager instead of the session, and subscribed without
        // first(). Each new pair of values runs LoyaltyNumberConsumer again, which repeats the
        // cart update and the store selection and notifies the same observable again.
        combine.subscribe(objectLifecycleBoundSubscriptionManager, this, new LoyaltyNumberConsumer(initializationResult, observable));
    }

    /**
     * Picks the store-selection path from the cart's fulfillment method. Delivery carts must check
     * that the favourite store actually delivers to the shipping address. Other methods simply use
     * the favourite store.
     */
    private void updateFavouriteStoreBasedOnFulfillmentMethodIfNeeded(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(cartService.shoppingCart()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull CheckoutServiceImpl checkoutService) {
                        if (FulfillmentMethodUtils.isDelivery(cart.getFulfillmentMethod())) {
                            checkoutService.fetchFavouriteStoreAndVerifyDeliveryAvailability(initializationResult, observable);
                        } else {
                            checkoutService.fetchFavouriteStoreAndNotify(observable, initializationResult);
                        }
                    }
                }));
    }

    /**
     * Non-delivery path. On success the favourite store is published and the address loading
     * begins. On failure the store subject is left as it was. In both cases the caller receives
     * the earlier successful initialization result, so a failed store lookup does not fail the
     * checkout initiation.
     */
    private void fetchFavouriteStoreAndNotify(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable, SCRATCHOperationResult<Void> initializationResult) {
        checkoutSessionWrapper.registerCancelable(storeService.getFavouriteStore().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<StoreDetailOverture> value, @Nonnull CheckoutServiceImpl checkoutService) {
                if (value.isSuccess()) {
                    checkoutService.storeObservable.notifyEvent(value);
                    checkoutService.onCheckoutInitializedSuccessfully();
                }
                observable.notifyEvent(initializationResult);
            }
        }));
    }

    /**
     * Delivery path. It waits for the first favourite-store detail and then checks it against the
     * stores that deliver to the cart's shipping address.
     */
    private void fetchFavouriteStoreAndVerifyDeliveryAvailability(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(storeService.getFavouriteStoreDetailObservable().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<StoreDetailOverture, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, StoreDetailOverture value, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.verifyFavouriteStoreDeliversToShippingAddress(value, observable, initializationResult);
            }
        }));
    }

    private void verifyFavouriteStoreDeliversToShippingAddress(StoreDetailOverture favouriteStore,
                                                               SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable,
                                                               SCRATCHOperationResult<Void> initializationResult) {

        // Resolves through the cart, the reverse geocoding and the nearest-stores lookup. Any
        // rejection along the way reaches the error handler passed to then() below.
        SCRATCHPromise<List<NearestStoreForDelivery>> promise = getStoresForDelivery();

        // The first function handles the resolved store list and the second handles any rejection
        // of the promise.
        promise.then(verityFavoriteStoreDeliversToShippingAddress(favouriteStore, observable),
                orAskToChooseFavoriteStore(observable, initializationResult));
    }


    /**
     * Handles a failed nearest-stores lookup. The two address-related codes are treated as a
     * successful initiation with no confirmed delivery store: addresses are loaded and an empty
     * success is reported. Any other error reports the earlier initialization result unchanged,
     * without touching the store subject and without loading addresses.
     */
    private SCRATCHConsumer<SCRATCHOperationError> orAskToChooseFavoriteStore(
            SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable,
            SCRATCHOperationResult<Void> initializationResult) {
        return error -> {
            // Missing postal code or shipping address: continue without a delivery store
            switch (error.getCode()) {
                case ErrorConstants.CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_INVALID_ADDRESS:
                case ErrorConstants.CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_NO_SHIPPING_ADDRESS:
                    onCheckoutInitializedSuccessfully();
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                    break;
                default:
                    observable.notifyEvent(initializationResult);
                    break;
            }
        };
    }

    /**
     * Publishes the favourite store only if its number appears in the list of stores that deliver
     * to the shipping address. Otherwise it publishes the empty "no store" response. In both cases
     * initiation is completed with address loading and an empty success result.
     */
    private SCRATCHConsumer<List<NearestStoreForDelivery>> verityFavoriteStoreDeliversToShippingAddress(
            StoreDetailOverture favouriteStore,
            SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        return nearestStores -> {
            boolean foundFavouriteStore = false;

            // safeIterable lets a null store list behave like an empty one, which leads to the "no
            // store" branch.
            for (NearestStoreForDelivery store : SCRATCHCollectionUtils.safeIterable(nearestStores)) {
                // Matching is by equality of store numbers, so a store in the list must have a
                // non-null number for the comparison to run.
                if (store.number().equals(favouriteStore.number())) {
                    storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>(favouriteStore));
                    foundFavouriteStore = true;
                    break;
                }
            }
            if (!foundFavouriteStore) {
                storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
            }

            onCheckoutInitializedSuccessfully();
            observable.notifyEvent(new SCRATCHOperationResultResponse<>());
        };
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStore() {
        // Returns the subject itself, so subscribers see the value seeded in the constructor and
        // every later update.
        return storeObservable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentTypes() {
        // These payment getters pass the payment sub-service's observables through unchanged. This
        // class adds no loading flag or state around them.
        return paymentService.getPaymentTypes();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentMethods() {
        return paymentService.getPaymentMethods();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Boolean> getPaymentMethodVisibility() {
        return paymentService.getPaymentMethodSectionVisibility();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod() {
        return paymentService.getPaymentMethod();
    }

    /***
     * Updates the shipment store
     * @param storeNumber number of the store
     * @return Operation result of the updating query
     */
    @SuppressWarnings("WeakerAccess")
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeNumber) {
        // Receives the outcome of the store change. Errors from setting the favourite store or
        // from the shipment update both arrive here.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        // Shipment loading is raised here and lowered in the private updateStore's success or
        // error callback, not when the shipment update finishes.
        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token,
                                   Cart cart,
                                   @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.updateStore(cart, storeNumber, observable);
            }
        });

        return observable;
    }

    /**
     * Reuses the fulfillment method and address of the first shipment, so only the store changes.
     * With an empty shipment list no favourite store is set and no shipment update is made.
     */
    private void updateStore(Cart cart, @Nonnull String number, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        List<Cart.Shipment> shipments = cart.shipments();

        if (shipments.isEmpty()) {
            return;
        }

        FulfillmentMethod fulfillmentMethod = shipments.get(0).fulfillmentMethod();
        Address address = shipments.get(0).address();

        // Order matters. The favourite store is saved first, and only after that succeeds is the
        // store stream read and the shipment moved to the new store.
        storeRepositoryBackBridge.setFavoriteStore(number).onSuccess(aBoolean -> {
            setShipmentLoading(false);
            // distinctUntilChanged stops repeated identical store values from re-running the
            // update. Each distinct store that is emitted is published again and triggers another
            // shipment update on the same observable.
            storeRepositoryBackBridge.getFavoriteStore().distinctUntilChanged().subscribe(new SCRATCHSubscriptionManager(), this, (detailOvertureContainer, checkoutServiceImpl) -> {
                StoreDetailOverture storeOverture = detailOvertureContainer.storeDetail();

                // The id passed to the shipment update goes through
                // StringUtils.alphaNumericPhrase, while the store detail itself is published
                // unchanged.
                final String storeId = StringUtils.alphaNumericPhrase(storeOverture.id());

                checkoutServiceImpl.storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>(storeOverture));

                checkoutServiceImpl.updateShipmentStore(storeId, fulfillmentMethod, address, observable);
            });
        }).onError(scratchError -> {
            setShipmentLoading(false);
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(scratchError));
        });
    }

    @Nonnull
    @Override
    public SCRATCHPromise<List<NearestStoreForDelivery>> getStoresForDelivery() {
        // Promise chain cart → geocoded shipping address → stores that deliver there. Rejections
        // with the address-related codes come from the steps below, and initiation treats them
        // specially.
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
                .onSuccessReturn(reverseLookUpShippingAddress())
                .onSuccessReturn(fetchNearestStoresForDelivery());
    }

    private SCRATCHFunction<CoordinatesAndAddressPair,
            SCRATCHPromise<List<NearestStoreForDelivery>>> fetchNearestStoresForDelivery() {
        return pair -> fetchNearestStoresForDeliveryAndNotify(pair.coordinates(), pair.shippingAddress());
    }

    /**
     * Rejects with the no-shipping-address code when the cart has none. Otherwise it geocodes the
     * address and resolves a pair of coordinates and address.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<CoordinatesAndAddressPair>> reverseLookUpShippingAddress() {
        return cart -> {
            Address shipmentAddress = cart.getShippingAddress();

            // A failed geocode does not fail the lookup. onlyShippingAddress resolves the pair
            // with null coordinates, so stores are then searched by postal code alone.
            if (shipmentAddress != null) return SCRATCHPromiseHelpers.promiseFromFirstOperationResult(geolocationService.getCoordinatesForShipmentAddress(shipmentAddress),
                    objectLifecycleBoundSubscriptionManager).thenReturn(coordinatesAndShippingAddressPair(shipmentAddress),
                    onlyShippingAddress(shipmentAddress));
            else return SCRATCHPromise.rejected(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_NO_SHIPPING_ADDRESS,
                        "Failed to reverse look up: no shipping address."));
        };
    }

    /**
     * Fallback for a geocoding error. The error is dropped and coordinates are left empty.
     */
    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<CoordinatesAndAddressPair>> onlyShippingAddress(Address shipmentAddress) {
        return error -> SCRATCHPromise.resolved(CoordinatesAndAddressPair.with(null, shipmentAddress));
    }

    private SCRATCHFunction<Coordinates, SCRATCHPromise<CoordinatesAndAddressPair>> coordinatesAndShippingAddressPair(Address shipmentAddress) {
        return coordinates -> SCRATCHPromise.resolved(CoordinatesAndAddressPair.with(coordinates, shipmentAddress));
    }

    /**
     * The postal code is required and the coordinates are optional. For example, an address with
     * an empty postal code is rejected with the invalid-address code before any store search,
     * while a missing coordinate is passed on as null.
     */
    private SCRATCHPromise<List<NearestStoreForDelivery>> fetchNearestStoresForDeliveryAndNotify(@Nullable Coordinates coordinates, Address shippingAddress) {
        String postalCode = shippingAddress.postalCode();
        if (SCRATCHStringUtils.isNotEmpty(postalCode)) {
            return storeService.getNearestStoresForDelivery(postalCode, coordinates);
        } else {
            return SCRATCHPromise.rejected(new NativeCheckoutError(ErrorConstants.CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_INVALID_ADDRESS,
                    "Shipping address has no postal code"));
        }
    }

    /**
     * With no saved addresses, both subjects switch to an error state with null data, instead of
     * staying pending.
     */
    private void handleEmptyAddresses() {
        shippingAddressObservable.notifyEvent(SCRATCHStateData.createWithError(new SCRATCHError(ErrorConstants.CHECKOUT_SERVICE_NO_ADDRESS, "No shipment address found"), null));
        billingAddressObservable.notifyEvent(SCRATCHStateData.createWithError(new SCRATCHError(ErrorConstants.CHECKOUT_SERVICE_NO_ADDRESS, "No payment address found"), null));
    }

    private void setShipmentLoading(boolean isLoading) {
        shipmentLoadingObservable.notifyEvent(isLoading);
    }

    private void setPaymentLoading(boolean isLoading) {
        paymentLoadingObservable.notifyEvent(isLoading);
    }

    /**
     * Validates inventory again before moving the shipment, then re-reads the cart and passes that
     * fresh cart to the shipment service. A failed validation stops here with a generic error, and
     * the shipment service is not called.
     */
    private void updateShipmentStore(String number,
                                     FulfillmentMethod fulfillmentMethod,
                                     Address address,
                                     SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        cartService.validateInventory().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                if (value.isSuccess()) {
                    checkoutService.cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(checkoutService) {
                        @Override
                        protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart value, @Nonnull CheckoutServiceImpl checkoutService) {
                            // The shipment service result, success or error, is forwarded to the
                            // caller as it is.
                            checkoutService.shipmentService.updateStore(value, number, fulfillmentMethod, address)
                                    .first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                                @Override
                                protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                                    observable.notifyEvent(value);
                                }
                            });
                        }
                    });
                } else {
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(0, "Failed to validate shopping cart inventory")));
                }
            }
        });
    }

    /***
     * Updates the shipment fulfillment method
     * @param fulfillmentMethod FulfillmentMethod type
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(@Nonnull FulfillmentMethod fulfillmentMethod) {
        // Receives the outcome of the fulfillment method change; the shipping address subject is
        // updated alongside it.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        // Saved so the earlier address state can be restored if the change fails.
        final SCRATCHStateData<Address> oldAddressResult = shippingAddressObservable.getLastResult();

        // The address is only switched to pending if one was already resolved successfully. An
        // error or pending state, or no value at all, is left untouched.
        if (oldAddressResult != null && oldAddressResult.isSuccess()) {
            shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
        }

        shipmentService.updateFulfillmentMethod(fulfillmentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.setShipmentLoading(false);
                if (value.isSuccess()) {
                    // Changing the method clears the published store by emitting the empty
                    // response, since the previous store choice was made for the old method.
                    checkoutService.invalidateStore();
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                } else {
                    // Only the first error is forwarded. This assumes the result holds at least
                    // one error.
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(value.getErrors().get(0)));
                    // Restores the address state captured before the request, undoing the pending
                    // state set above.
                    checkoutService.shippingAddressObservable.notifyEvent(oldAddressResult);
                }
            }
        });

        return observable;
    }

    @Override
    public boolean isShippingAddressRequired(@Nullable FulfillmentMethod fulfillmentMethod) {
        // Only delivery needs a shipping address, and only pickup needs customer details. A null
        // method passes straight to the utility checks.
        return FulfillmentMethodUtils.isDelivery(fulfillmentMethod);
    }

    @Override
    public boolean areCustomerDetailsRequired(@Nullable FulfillmentMethod fulfillmentMethod) {
        return FulfillmentMethodUtils.isPickUp(fulfillmentMethod);
    }

    @Override
    public SCRATCHObservableImpl<SCRATCHOperationResult<Void>> selectPaymentType(PaymentMethod paymentType) {
        // The flag is raised before the request and lowered when the first result arrives. The
        // result is forwarded unchanged. selectPaymentMethod below follows the same pattern.
        setPaymentLoading(true);
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        paymentService.selectPaymentType(paymentType).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.setPaymentLoading(false);
                observable.notifyEvent(value);
            }
        });
        return observable;
    }

    @Override
    public SCRATCHObservableImpl<SCRATCHOperationResult<Void>> selectPaymentMethod(PaymentMethod paymentMethod) {
        setPaymentLoading(true);
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        paymentService.selectPaymentMethod(paymentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.setPaymentLoading(false);
                observable.notifyEvent(value);
            }
        });
        return observable;
    }

    /***
     * Get if the minimum cart amount to place an order was reached
     * @return value that indicates if minimum cart amount was reached
     */
    @Override
    public SCRATCHObservable<Boolean> getMinimumAmountReachedObservable() {
        // Recomputed on each emission of the cart or the favourite store.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<Cart> shoppingCartValue = builder.addObservable(cartService.shoppingCart());
        SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> storeDetailsOvertureValue = builder.addObservable(applicationContext.getFavouriteStore());

        return builder.build().map(values -> {
            Cart cart = shoppingCartValue.getFromArray(values);
            StoreDetailOverture storeDetailsOverture = storeDetailsOvertureValue.getFromArray(values);
            // Inclusive comparison, so a cart exactly at the minimum passes. For example, a total
            // of 35 against a minimum of 35 gives true, and 34.99 gives false.
            return cart.lineItemsTotal() >= storeDetailsOverture.propertyBag().minimumOrderAmount();
        });
    }

    @Override
    public SCRATCHObservable<Boolean> isFirstCreditCardPayment() {
        // Maps every cart emission, so the value follows cart changes rather than being read once.
        return cartService.shoppingCart().map(Cart::isFirstCreditCardPayment);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> updateCartPersonalDetails(Cart.Customer cartCustomer) {
        // The caller receives this same observable. The subscription below only drives the
        // pickup-info flag and does not change the result.
        SCRATCHObservable<SCRATCHOperationResult<Cart>> observable = cartService.updateShoppingCartPersonalDetails(cartCustomer);

        updatingPickupInfoObservable.notifyEvent(true);

        // Registered with the session, so dispose() also cancels the flag reset if it is still
        // waiting.
        checkoutSessionWrapper.registerCancelable(observable.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> value, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.updatingPickupInfoObservable.notifyEvent(false);
            }
        }));

        return observable;
    }

    /**
     * Used both when the cart has no shipments and when the first shipment has no fulfillment
     * method. Callers cannot tell these two cases apart.
     */
    private <T> void notifyMissingFulfillmentMethod(SCRATCHObservableImpl<SCRATCHOperationResult<T>> observable) {
        observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_CART_MISSING_FULFILLMENT_METHOD,
                "Can't download the available time slots. Shopping cart has no shipments")));
    }

    private void invalidateStore() {
        // The empty response is the shared "no store selected" value read through getStore().
        storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
    }

    /**
     * Final step of a successful initiation, and also runs after initiatePayment. The
     * favourite-store value is not read, but any emission of it, or of the cart, loads the
     * addresses again. Because the subscription is not limited to first(), each call adds another
     * live subscription for the session.
     */
    private void onCheckoutInitializedSuccessfully() {
        SCRATCHObservableCombinePair<Cart, StoreDetailOverture> observableCombined = new SCRATCHObservableCombinePair<>(cartService.shoppingCart(),
                storeService.getFavouriteStoreDetailObservable());
        checkoutSessionWrapper.registerCancelable(observableCombined.subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<Cart, StoreDetailOverture>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHObservableCombinePair.PairValue<Cart, StoreDetailOverture> value, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.subscribeToGetAddresses(value.first());
            }
        }));
    }

    /**
     * Reads the address book once per trigger and splits on whether it holds any address.
     */
    private void subscribeToGetAddresses(Cart shoppingCart) {

        checkoutSessionWrapper.registerCancelable(addressBookService.getAddresses().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<List<Address>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, List<Address> value, @Nonnull CheckoutServiceImpl checkoutService) {

                if (SCRATCHCollectionUtils.isNotEmpty(value) ) {
                    checkoutService.handleNotEmptyAddresses(shoppingCart, value);
                } else {
                    checkoutService.handleEmptyAddresses();
                }
            }
        }));
    }


    private void handleNotEmptyAddresses(Cart shoppingCart, List<Address> value) {
        // Shipping is handled before billing. Each looks up its own cart address by name in the
        // same list.
        handleShipmentAddress(shoppingCart, value);
        handlePaymentAddress(shoppingCart, value);
    }

    /**
     * Matches the cart's shipping address to a saved address by name. A cart without a shipping
     * address goes back to pending. When a name has no match the subject is left as it was, unlike
     * billing, which switches to pending.
     */
    private void handleShipmentAddress(Cart shoppingCart, List<Address> value) {
        if (shoppingCart.getShippingAddress() != null) {
            Address selectedAddress = AddressUtil.getAddressWithName(shoppingCart.getShippingAddress().name(), value);

            if (selectedAddress != null) {
                shippingAddressObservable.notifyEvent(SCRATCHStateData.createSuccess(selectedAddress));
            }
        } else {
            shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
        }
    }

    /**
     * Billing address resolution. Both a missing cart billing address and a name with no match
     * among the saved addresses give pending.
     */
    private void handlePaymentAddress(Cart shoppingCart, List<Address> value) {
        if (shoppingCart.getBillingAddress() != null) {
            Address billingAddress = AddressUtil.getAddressWithName(shoppingCart.getBillingAddress().name(), value);

            if (billingAddress != null) {
                billingAddressObservable.notifyEvent(SCRATCHStateData.createSuccess(billingAddress));
            } else {
                billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
            }
        } else {
            billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
        }
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateShippingAddress(@Nonnull Address address) {
        // Receives the outcome of the shipping address update; the address subject is set to
        // pending meanwhile.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        // Captured before the pending state below, so a failure can restore what was shown
        // earlier.
        final SCRATCHStateData<Address> oldAddressResult = shippingAddressObservable.getLastResult();

        shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());

        setShipmentLoading(true);

        // The cart delivered here is not read. The address update is issued only after the first
        // cart emission.
        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull CheckoutServiceImpl checkoutService) {

                checkoutService.cartService.updateShippingAddress(address).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutServiceImpl>(checkoutService) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHResult, @Nonnull CheckoutServiceImpl checkoutService) {
                        checkoutService.setShipmentLoading(false);
                        if (cartSCRATCHResult.isSuccess()) {
                            // A new shipping address clears the published store, as a
                            // fulfillment-method change does.
                            checkoutService.invalidateStore();
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                        } else {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(cartSCRATCHResult.getErrors().get(0)));
                            checkoutService.shippingAddressObservable.notifyEvent(oldAddressResult);
                        }
                    }
                });
            }
        });

        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots() {
        // Receives the time slots, or the missing-fulfillment-method error when the cart cannot
        // identify a shipment.
        SCRATCHObservableImpl<SCRATCHOperationResult<List<TimeSlot>>> observable = new SCRATCHObservableImpl<>(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull CheckoutServiceImpl checkoutService) {
                // Only the first shipment is used. Its location id and method type, together with
                // the cart's customer id, select the slots.
                if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
                    Cart.Shipment shipment = cart.shipments().get(0);
                    String fulfillmentLocationId = shipment.fulfillmentLocationId();
                    FulfillmentMethod fulfillmentMethod = shipment.fulfillmentMethod();

                    if (fulfillmentMethod != null) {
                        checkoutService.reservationService.getAvailableTimeSlots(cart.customerId(), fulfillmentMethod.type(), fulfillmentLocationId).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<TimeSlot>>, CheckoutServiceImpl>(checkoutService) {
                            @Override
                            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<TimeSlot>> value, @Nonnull CheckoutServiceImpl checkoutService) {
                                observable.notifyEvent(value);
                            }
                        });
                    } else {
                        checkoutService.notifyMissingFulfillmentMethod(observable);
                    }
                } else {
                    checkoutService.notifyMissingFulfillmentMethod(observable);
                }
            }
        });
        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(@Nonnull String date, @Nonnull TimeSlot.Hour hour) {
        // Receives the reservation outcome. The loading flag is lowered on each of the three exits
        // below.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull CheckoutServiceImpl checkoutService) {
                if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
                    // Reads the method and location from the first shipment, as
                    // getAvailableTimeSlots does, so the slot is reserved for the same shipment
                    // the slots were listed for.
                    FulfillmentMethod fulfillmentMethod = cart.shipments().get(0).fulfillmentMethod();
                    String fulfillmentLocationId = cart.shipments().get(0).fulfillmentLocationId();
                    if (fulfillmentMethod != null) {
                        checkoutService.reservationService.reserveTimeSlot(cart.customerId(), fulfillmentLocationId, fulfillmentMethod.type(), date, hour).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                            @Override
                            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                                checkoutService.setShipmentLoading(false);
                                if (value.isSuccess()){
                                    // After a successful reservation the inventory validation is
                                    // started before the result is forwarded.
                                    checkoutService.cartService.validateInventory();
                                }
                                observable.notifyEvent(value);
                            }
                        });
                    } else {
                        checkoutService.setShipmentLoading(false);
                        checkoutService.notifyMissingFulfillmentMethod(observable);
                    }
                } else {
                    checkoutService.setShipmentLoading(false);
                    checkoutService.notifyMissingFulfillmentMethod(observable);
                }
            }
        });

        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts() {
        // Reads the current cart once and forwards the gift service's first result unchanged. No
        // loading flag is involved.
        SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable = new SCRATCHObservableImpl<>(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.giftService.getWeeklyGifts(cart).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<Gift>>, CheckoutServiceImpl>(checkoutService) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<Gift>> value, @Nonnull CheckoutServiceImpl checkoutService) {
                        observable.notifyEvent(value);
                    }
                });
            }
        });

        return observable;
    }

    @SuppressWarnings("WeakerAccess")
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(Gift gift) {
        // The shipment loading flag covers the redemption. It is lowered when the gift service
        // answers, whatever the result.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.giftService.redeemWeeklyGift(cart, gift).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                        checkoutService.setShipmentLoading(false);
                        observable.notifyEvent(value);
                    }
                });
            }
        });

        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift() {
        // Same flow as redeemWeeklyGift, but declines the gift. The flag is lowered and the gift
        // service result is forwarded.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull CheckoutServiceImpl checkoutService) {
                checkoutService.giftService.declineWeeklyGift(cart).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Void> value, @Nonnull CheckoutServiceImpl checkoutService) {
                        checkoutService.setShipmentLoading(false);
                        observable.notifyEvent(value);
                    }
                });
            }
        });

        return observable;
    }

    /***
     * Initiates the shopping cart payment
     * @return result of the payment initialization
     */
    @SuppressWarnings("WeakerAccess")
    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment() {

        // Billing goes to pending until onCheckoutInitializedSuccessfully reloads the addresses
        // after the payment step succeeds.
        billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());

        setShipmentLoading(true);

        // On success it lowers the loading flag, reloads addresses, and resolves with the payment
        // service's value as it is. A rejection from the payment service passes through without
        // running this function.
        return paymentService.initiatePayment().onSuccessReturn(
                new SCRATCHFunctionWithWeakParent<SCRATCHOperationResult<Void>, SCRATCHPromise<SCRATCHOperationResult<Void>>, CheckoutServiceImpl>(this) {
                    @Override
                    protected SCRATCHPromise<SCRATCHOperationResult<Void>> apply(SCRATCHOperationResult<Void> value,
                                                                                 @Nonnull CheckoutServiceImpl checkoutService) {
                        checkoutService.setShipmentLoading(false);
                        checkoutService.onCheckoutInitializedSuccessfully();
                        return SCRATCHPromise.resolved(value);
                    }

                    @Override
                    protected SCRATCHPromise<SCRATCHOperationResult<Void>> defaultValue() {
                        return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>());
                    }
                });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateBillingAddress(@Nonnull Address address) {
        // Receives the outcome of the billing address update; billing is set to pending meanwhile.
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setPaymentLoading(true);

        final SCRATCHStateData<Address> oldAddressResult = billingAddressObservable.getLastResult();

        billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());

        SCRATCHPromise.fromSingle(cartService.updateBillingAddress(address).first()).onSuccess(value -> {
            setPaymentLoading(false);
            if (value.isSuccess()) {
                observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                // On success the subject publishes the address passed in, not one looked up again
                // from the address book, and the change is tracked in analytics.
                billingAddressObservable.notifyEvent(SCRATCHStateData.createSuccess(address));
                analyticsService.trackCheckoutChangeBillingAddress();
            } else {
                observable.notifyEvent(new SCRATCHOperationResultResponse<>(value.getErrors().get(0)));
                // On failure only the first error is forwarded, and the billing state from before
                // the call is restored.
                billingAddressObservable.notifyEvent(oldAddressResult);
            }
        });

        return observable;
    }

    @Nonnull
    @Override
    public CartProductsAvailabilityChanges getProductsAvailabilityChanges(@Nonnull Cart cart) {
        // Compares the cart passed in with the snapshot stored at initiation, so this only makes
        // sense after initiateCheckout has passed the minimum-amount check.
        return ProductAvailabilityUtil.calculateCartChanges(checkoutSessionWrapper.getInitialCart(), cart);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards() {
        return onlinePaymentService.getSavedCards();
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration() {
        // The configuration is requested for the profile's favourite store number read at call
        // time.
        return paymentService.getPaymentGatewayConfiguration(applicationContext.getProfile().getFavoriteStoreNumber());
    }

    /***
     * Complete checkout when billing type is Upon Reception
     * @return promise with the completing operation result
     */
    @SuppressWarnings("WeakerAccess")
    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Order>> completeUponReceptionPaymentCheckout() {

        // Reads the favourite store and the loyalty number once, as the first combined emission,
        // to feed the cart update.
        final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> storeTypedValue = builder.addObservable(applicationContext.getFavouriteStore());
        final SCRATCHObservableCombineLatest.TypedValue<String> loyaltyNumberTypedValue = builder.addObservable(checkoutLoyaltyNumberUseCase.getLoyaltyNumber());

        // Steps run in order: update the mandatory cart data, check the time slot, then complete
        // the order. A rejection in an earlier step skips the later steps and is carried through
        // by escalateCompleteCheckoutError. The last stage turns both outcomes into a resolved
        // operation result, so callers read success or error from the result rather than from a
        // rejection.
        return
                SCRATCHPromise.fromSingle(builder.build().first())
                        .onSuccessReturn(updateCartMandatoryDataBeforeCompletingCheckout(storeTypedValue, loyaltyNumberTypedValue))
                        .onSuccessReturn(validateTimeSlotStillValid())
                        .thenReturn(continueWithCompleteCheckout(), escalateCompleteCheckoutError())
                        .thenReturn(mapSuccess(), mapError());
    }

    /**
     * Pulls the typed values out of the combined array, pushes them into the cart, and then
     * resolves with the first cart emission after that update, so later steps see the updated
     * cart.
     */
    private SCRATCHFunction<Object[], SCRATCHPromise<Cart>> updateCartMandatoryDataBeforeCompletingCheckout(
            SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> storeTypedValue,
            SCRATCHObservableCombineLatest.TypedValue<String> loyaltyNumberTypedValue) {
        return values -> {
            StoreDetailOverture storeDetailOverture = storeTypedValue.getFromArray(values);
            String loyaltyNumber = loyaltyNumberTypedValue.getFromArray(values);

            return cartService.updateMandatoryDataBeforeCompletingOrder(storeDetailOverture, loyaltyNumber).onSuccessReturn(value -> SCRATCHPromise.fromSingle(cartService.shoppingCart().first()));
        };
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> validateTimeSlotStillValid() {
        // Asks for the expiration of the cart's current reservation, using its id and scope id,
        // and then checks it against the clock.
        return cart -> reservationService.getCurrentTimeSlotExpiration(cart.id(), cart.scopeId()).onSuccessReturn(hasCartTimeSlotExpired(cart));
    }

    /**
     * A reservation with no expiration date counts as expired. A slot is rejected only when the
     * current time is strictly after the expiration. For example, now=1000 and expire=999 is
     * rejected, while now=1000 and expire=1000 still resolves with the cart.
     */
    private SCRATCHFunction<SCRATCHStateData<Date>, SCRATCHPromise<Cart>> hasCartTimeSlotExpired(Cart cart) {
        return stateData -> {
            long now = dateProvider.now().getTime();
            Date dataExpireDate = stateData.getData();

            if (dataExpireDate == null || now > dataExpireDate.getTime()) {
                return SCRATCHPromise.rejected(new NativeCheckoutError(ErrorConstants.CHECKOUT_RESERVATION_TIMESLOT_EXPIRED, "Time slot has expired"));
            } else {
                return SCRATCHPromise.resolved(cart);
            }
        };
    }

    /***
     * Complete checkout when billing type is Online Payment
     * @return promise with the completing operation result
     */
    @SuppressWarnings("WeakerAccess")
    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Order>> completeOnlinePaymentCheckout(String paymentToken, boolean isSaveCardChecked) {
        // Same start as the upon-reception flow. The only difference is that the payment token is
        // added after the time slot check, so an expired slot never reaches the payment token
        // step.
        final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> storeTypedValue = builder.addObservable(applicationContext.getFavouriteStore());
        final SCRATCHObservableCombineLatest.TypedValue<String> loyaltyNumberTypedValue = builder.addObservable(checkoutLoyaltyNumberUseCase.getLoyaltyNumber());

        return
                SCRATCHPromise.fromSingle(builder.build().first())
                        .onSuccessReturn(updateCartMandatoryDataBeforeCompletingCheckout(storeTypedValue, loyaltyNumberTypedValue))
                        .onSuccessReturn(validateTimeSlotStillValid())
                        .onSuccessReturn(addPaymentToken(paymentToken, isSaveCardChecked))
                        .thenReturn(continueWithCompleteCheckout(), escalateCompleteCheckoutError())
                        .thenReturn(mapSuccess(), mapError());
    }

    /**
     * The incoming cart is ignored. The chain continues with the cart returned by the token call.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> addPaymentToken(String paymentToken, boolean isSaveCardChecked) {
        return cart -> cartService.addPaymentToken(paymentToken, isSaveCardChecked)
                .onSuccessReturn(handleAddPaymentTokenResult());
    }

    /**
     * Turns the token result into a promise. Success resolves with the returned cart. A failure
     * with errors rejects with the first error. A failure without any error rejects with the
     * add-payment-token code.
     */
    private SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<Cart>> handleAddPaymentTokenResult() {
        return result -> {
            if (result.isSuccess()) {
                return SCRATCHPromise.resolved(result.getSuccessValue());
            } else if (result.hasErrors()) {
                return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(result.getErrors()));
            } else {
                return SCRATCHPromise.rejected(new NativeCheckoutError(
                        ErrorConstants.CHECKOUT_SERVICE_FAILED_ADD_PAYMENT_TOKEN,
                        "Failed to add the payment token. Please verify credit card information"));
            }
        };
    }

    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Order>> escalateCompleteCheckoutError() {
        // Re-raises an earlier error as a rejection, so it passes the order step unchanged and
        // reaches mapError.
        return SCRATCHPromise::rejected;
    }

    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<Order>>> mapError() {
        // The last two mappers convert both outcomes into a resolved operation result.
        return error -> SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(error));
    }

    private SCRATCHFunction<Order, SCRATCHPromise<SCRATCHOperationResult<Order>>> mapSuccess() {
        return order -> SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(order));
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<Order>> continueWithCompleteCheckout() {
        // The cart is only used as a signal that the previous steps succeeded. The order service
        // completes the checkout on its own state.
        return cart -> completeCheckout();
    }

    private SCRATCHPromise<Order> completeCheckout() {
        // A purchase is tracked only when the order completes. An order-service rejection skips
        // tracking and passes on as it is.
        return orderService.completeCheckout().thenReturn(trackCheckoutCompleted(), escalateCompleteCheckoutError());
    }

    private SCRATCHFunction<Order, SCRATCHPromise<Order>> trackCheckoutCompleted() {
        return order -> {
            // Analytics receives the cart attached to the returned order, not the cart from the
            // earlier steps.
            analyticsService.trackPurchase(order.cart());
            return SCRATCHPromise.resolved(order);
        };
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<Address>> getShippingAddress() {
        // Both address getters return the subjects themselves, so subscribers get the latest
        // pending, success or error state.
        return shippingAddressObservable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<Address>> getBillingAddress() {
        return billingAddressObservable;
    }

    @Override
    public void dispose() {
        // Only the session is disposed. The subjects keep their last values, and the
        // object-lifetime subscriptions stay active.
        checkoutSessionWrapper.dispose();
    }

    @Override
    public SCRATCHObservableImpl<Boolean> isShipmentLoading() {
        // These getters return the mutable subjects typed as the implementation class, not as
        // read-only observables.
        return shipmentLoadingObservable;
    }

    @Override
    public SCRATCHObservableImpl<Boolean> isUpdatingPickupInfo() {
        return updatingPickupInfoObservable;
    }

    @Override
    public SCRATCHObservableImpl<Boolean> isPaymentLoading() {
        return paymentLoadingObservable;
    }

    /**
     * Carries the shipping address together with coordinates that may be missing, so a failed
     * geocode can still lead to a postal-code-only store search.
     */
    @ParametersAreNonnullByDefault
    private static class CoordinatesAndAddressPair extends SCRATCHPair<SCRATCHOptional<Coordinates>, Address> {

        CoordinatesAndAddressPair(SCRATCHOptional<Coordinates> optional, Address address) {
            super(optional, address);
        }

        public static CoordinatesAndAddressPair with(@Nullable Coordinates coordinates, Address shippingAddress) {
            // Wraps a null coordinate as an empty optional, so the pair itself never holds null
            // for that field.
            return new CoordinatesAndAddressPair(SCRATCHOptional.ofNullable(coordinates), shippingAddress);
        }

        @Nullable
        public Coordinates coordinates() {
            // Unwraps the optional back to null for the nearest-stores call, which accepts null
            // coordinates.
            return value0.orElse(null);
        }

        public Address shippingAddress() {
            return value1;
        }

    }

    /**
     * Handles each emitted pair of loyalty number and account-closed flag. The loyalty number is
     * written to the cart, and then initiation continues with store selection. It keeps the
     * initialization result and the caller's observable so both can be passed along.
     */
    private static class LoyaltyNumberConsumer implements SCRATCHConsumer2<SCRATCHObservableCombinePair.PairValue<String, Boolean>, CheckoutServiceImpl> {

        private final SCRATCHOperationResult<Void> initializationResult;
        private final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable;

        LoyaltyNumberConsumer(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
            this.initializationResult = initializationResult;
            this.observable = observable;
        }

        @Override
        public void accept(SCRATCHObservableCombinePair.PairValue<String, Boolean> values, CheckoutServiceImpl checkoutService) {
            String loyaltyNumber = values.first();
            Boolean isAccountClosed = values.second();
            // A closed account clears the loyalty number on the cart by sending null. The flag is
            // unboxed here, so the pair must carry a non-null Boolean. Success continues to store
            // selection, and failure reports the error instead of the initialization result.
            checkoutService.cartService.updateLoyaltyCardNumber(isAccountClosed ? null : loyaltyNumber)
                    .onSuccess(continueWithUpdateFavoriteStore(checkoutService))
                    .onError(notifyError());
        }

        private SCRATCHConsumer<SCRATCHOperationError> notifyError() {
            return error -> observable.notifyEvent(new SCRATCHOperationResultResponse<>(error));
        }

        private SCRATCHConsumer<SCRATCHNoContent> continueWithUpdateFavoriteStore(CheckoutServiceImpl checkoutService) {
            // Receives no content on success and only continues the chain, passing along the saved
            // initialization result and observable.
            return o -> checkoutService.updateFavouriteStoreBasedOnFulfillmentMethodIfNeeded(initializationResult, observable);
        }

    }
}
