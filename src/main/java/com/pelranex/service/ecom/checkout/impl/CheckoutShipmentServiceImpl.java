/*
 * Prepares the shopping cart's shipment for checkout by choosing a fulfillment method, an address
 * and a store id, then saving all three through the cart service. Each public method creates a
 * result observable, returns it at once, and completes it later from a chain of asynchronous
 * callbacks. Each callback passes that same observable on until updateShipment or an error branch
 * notifies it. Delivery addresses come from the address book, and pickup addresses come from the
 * store whose number is resolved from the {storeScope} property. Failures are delivered as an
 * error inside the operation result and are not thrown.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutShipmentService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Holds no mutable state of its own: every field is a collaborator set once in the constructor.
 * Per-call state travels in the final parameters and observables captured by the callbacks, which
 * reach the service through their parent argument and not through the outer instance.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutShipmentServiceImpl implements CheckoutShipmentService {

    /**
     * Fully qualified class name, used as the tag for every log call in this class.
     */
    private static final String TAG = CheckoutShipmentServiceImpl.class.getName();

    private final ShoppingCartService shoppingCartService;
    private final AddressBookService addressBookService;
    private final FulfillmentService fulfillmentService;
    /**
     * Creates a store lookup operation on each pickup address request; each operation must be
     * subscribed to before start() is called.
     */
    private final StoreHttpOperationFactoryOverture storeOperationFactory;
    /**
     * Resolves the {storeScope} placeholder into the store number whose address is used for
     * pickup.
     */
    private final ItchPropertyResolver propertyResolver;
    /**
     * Supplies the localized messages for the invalid-store error and the generic initialization
     * error.
     */
    private final LocalizedStringSource localizedStringSource;
    /**
     * Source of the profile's favourite store id, read when a callback runs and never cached in a
     * field.
     */
    private final ApplicationContext applicationContext;

    /**
     * Only stores the collaborators; no collaborator is called until a public method runs.
     */
    public CheckoutShipmentServiceImpl(ShoppingCartService shoppingCartService, AddressBookService addressBookService, FulfillmentService fulfillmentService, StoreHttpOperationFactoryOverture storeOperationFactory, ItchPropertyResolver propertyResolver, LocalizedStringSource localizedStringSource, ApplicationContext applicationContext) {
        this.shoppingCartService = shoppingCartService;
        this.addressBookService = addressBookService;
        this.fulfillmentService = fulfillmentService;
        this.storeOperationFactory = storeOperationFactory;
        this.propertyResolver = propertyResolver;
        this.localizedStringSource = localizedStringSource;
        this.applicationContext = applicationContext;
    }

    /**
     * Loads the current cart, chooses a method and an address for it, and saves them with the
     * favourite store id. Callers must subscribe to the returned observable, because every step
     * runs after this method has returned.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> initiateShipment() {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        SCRATCHLogger.i(TAG, "Starting checkout initialization...");
        SCRATCHLogger.d(TAG, "Get Shopping cart...");

        shoppingCartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(final @Nullable SCRATCHObservable.Token token, final @Nullable Cart result, final CheckoutShipmentServiceImpl parent) {
                // Read inside the callback, so the id is the one on the profile at the moment the
                // cart arrives.
                String favouriteStoreId = parent.applicationContext.getProfile().getFavoriteStoreId();
                parent.fetchInitialAddressAndFulfillmentMethod(result, favouriteStoreId, observable);
            }
        });

        return observable;
    }

    /**
     * Re-targets the shipment to newStoreId. For pickup, the address becomes the store's address;
     * for delivery, currentShippingAddress is kept. In both cases the method is looked up again by
     * type in a freshly fetched list before saving.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(final Cart shoppingCart, final String newStoreId, final FulfillmentMethod currentFulfillmentMethod, final Address currentShippingAddress) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        // Pickup first needs the store address, then joins the delivery path with that address in
        // place of the current one.
        if (FulfillmentMethodUtils.isPickUp(currentFulfillmentMethod)) {
            SCRATCHLogger.d(TAG, "Current fulfillment method is pick up");
            findNewStoreAddressAndUpdateShipment(newStoreId, currentFulfillmentMethod, observable);
        } else {
            SCRATCHLogger.d(TAG, "Current fulfillment method is delivery");
            updateFulfillmentMethodForNewStoreAndUpdateShipment(newStoreId, currentFulfillmentMethod, currentShippingAddress, observable);
        }

        return observable;
    }

    /**
     * Fetches the method list, picks the entry whose type matches currentFulfillmentMethod, and
     * saves newStoreId, the given address and that entry. Both branches of updateStore end here.
     */
    private void updateFulfillmentMethodForNewStoreAndUpdateShipment(final String newStoreId, final FulfillmentMethod currentFulfillmentMethod, final Address currentShippingAddress, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.d(TAG, "Retrieving the fulfillment methods for the new store");
        fulfillmentService.getFulfillmentMethods().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<List<FulfillmentMethod>> result, final CheckoutShipmentServiceImpl parent) {
                if (result.isSuccess()) {
                    // A null current method falls back to the type string "Unspecified", so the
                    // lookup still runs.
                    String typeFulfillmentMethod = currentFulfillmentMethod != null
                            ? currentFulfillmentMethod.type()
                            : "Unspecified";

                    FulfillmentMethod newFulfillmentMethod = FulfillmentMethodUtils.getFulfillmentMethodWithType(typeFulfillmentMethod, result.getSuccessValue());

                    parent.updateShipment(newStoreId, currentShippingAddress, newFulfillmentMethod, observable);
                } else {
                    HttpHelper.printErrors(TAG, result);
                    // No save is attempted; the caller receives
                    // CHECKOUT_FAILED_CANT_FETCH_FULFILLMENT_METHODS after the fetch errors are
                    // logged.
                    observable.notifyEvent(new SCRATCHOperationResultResponse<Void>(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_CANT_FETCH_FULFILLMENT_METHODS, "Can't download the fulfillment methods for the new store")));
                }
            }
        });
    }

    /**
     * Routes the store lookup through a private address observable so that its result can be
     * checked before the delivery path continues.
     */
    private void findNewStoreAddressAndUpdateShipment(final String newStoreId, final FulfillmentMethod currentFulfillmentMethod, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.d(TAG, "Retrieving the address of the new store");
        SCRATCHObservableImpl<SCRATCHOperationResult<Address>> addressObservable = new SCRATCHObservableImpl<>(true);
        addressObservable.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Address>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<Address> result, final CheckoutShipmentServiceImpl parent) {
                // A success that carries no address counts as a failure and yields
                // CHECKOUT_FAILED_CANT_FETCH_STORE_ADDRESS.
                if (result.isSuccess() && result.getSuccessValue() != null) {
                    Address newShippingAddress = result.getSuccessValue();
                    SCRATCHLogger.i(TAG, "Found the address of the new store. Will update the shipment with it");
                    parent.updateFulfillmentMethodForNewStoreAndUpdateShipment(newStoreId, currentFulfillmentMethod, newShippingAddress, observable);
                } else {
                    HttpHelper.printErrors(TAG, result);
                    observable.notifyEvent(new SCRATCHOperationResultResponse<Void>(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_CANT_FETCH_STORE_ADDRESS, "Failed to retrieved the address of the store")));
                }
            }
        });
        // Triggered only after the subscription above is in place.
        pickAddressFromFavouriteStore(addressObservable);
    }

    /**
     * Switches the cart to the given method: an address is picked for it (address book for
     * delivery, store for pickup), then saved with the favourite store id.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(final FulfillmentMethod fulfillmentMethod) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        shoppingCartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(@Nullable final SCRATCHObservable.Token token, @Nullable final Cart shoppingCart, final CheckoutShipmentServiceImpl parent) {
                parent.pickShipmentAddress(shoppingCart, fulfillmentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Address>, CheckoutShipmentServiceImpl>(parent) {
                    @Override
                    protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<Address> result, final CheckoutShipmentServiceImpl parent) {
                        if (!result.isSuccess()) {
                            // Only the first error of the address result is forwarded, so a failed
                            // result must carry at least one error.
                            observable.notifyEvent(new SCRATCHOperationResultResponse<Void>(result.getErrors().get(0)));
                            return;
                        }
                        // The favourite store id is read here, at save time, and not when the
                        // method was called.
                        parent.updateShipment(parent.applicationContext.getProfile().getFavoriteStoreId(), result.getSuccessValue(), fulfillmentMethod, observable);
                    }
                });
            }


        });


        return observable;
    }


    /**
     * Two chained stages: choose a method from the cart and the fetched list, then an address for
     * that method, then save. Method failures go to handleFulfillmentMethodSelectionError. Address
     * failures become the generic initiate error, and the address error's own code is not passed
     * on.
     */
    private void fetchInitialAddressAndFulfillmentMethod(final Cart shoppingCart, final String storeId, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        pickFulfillmentMethod(shoppingCart).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<FulfillmentMethod>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<FulfillmentMethod> result, final CheckoutShipmentServiceImpl parent) {
                if (result.isSuccess()) {
                    final FulfillmentMethod fulfillmentMethod = result.getSuccessValue();
                    parent.pickShipmentAddress(shoppingCart, fulfillmentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Address>, CheckoutShipmentServiceImpl>(parent) {
                        @Override
                        protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<Address> result, final CheckoutShipmentServiceImpl parent) {
                            if (result.isSuccess()) {
                                final Address address = result.getSuccessValue();
                                parent.updateShipment(storeId, address, fulfillmentMethod, observable);
                            } else {
                                SCRATCHLogger.e(TAG, "Failed to select shipping address");
                                parent.notifyFailedToInitiateShipment(observable);
                            }
                        }
                    });
                } else {
                    parent.handleFulfillmentMethodSelectionError(result, observable);
                }
            }
        });
    }

    /**
     * Keeps the invalid-store code and pairs it with a localized message, so callers can tell that
     * case apart. Any other failure becomes CHECKOUT_FAILED_INITIATE_SHIPMENT, including a result
     * with no errors. The hasErrors check guards the first() read.
     */
    private void handleFulfillmentMethodSelectionError(final SCRATCHOperationResult<FulfillmentMethod> result, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        if (result.hasErrors() && SCRATCHCollectionUtils.first(result.getErrors()).getCode() == ErrorConstants.CHECKOUT_FAILED_INVALID_STORE) {
            observable.notifyEvent(SCRATCHOperationResultResponse.createErred(ErrorConstants.CHECKOUT_FAILED_INVALID_STORE,
                    localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_INITIALIZE_INVALID_STORE)));
        } else {
            SCRATCHLogger.e(TAG, "Failed to select fulfillment method");
            notifyFailedToInitiateShipment(observable);
        }
    }

    /**
     * Fetches the store's methods and hands the list to selectFulfillmentMethodToUseAndNotify; a
     * failed fetch is passed on as its first error.
     */
    private SCRATCHObservable<SCRATCHOperationResult<FulfillmentMethod>> pickFulfillmentMethod(final Cart shoppingCart) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<FulfillmentMethod>> observable = new SCRATCHObservableImpl<>(true);

        fulfillmentService.getFulfillmentMethods().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<List<FulfillmentMethod>> result, final CheckoutShipmentServiceImpl parent) {
                if (result.isSuccess()) {
                    parent.selectFulfillmentMethodToUseAndNotify(result.getSuccessValue(), shoppingCart, observable);
                } else {
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(result.getErrors().get(0)));
                }
            }
        });
        return observable;
    }

    /**
     * Delivery is checked before pickup. A method that matches neither yields
     * CHECKOUT_FAILED_SELECT_SHIPMENT with no request made.
     */
    private SCRATCHObservable<SCRATCHOperationResult<Address>> pickShipmentAddress(final Cart shoppingCart, final FulfillmentMethod fulfillmentMethod) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable = new SCRATCHObservableImpl<>(true);

        if (FulfillmentMethodUtils.isDelivery(fulfillmentMethod)) {
            pickShippingAddressFromAddressBook(shoppingCart, observable);
        } else if (FulfillmentMethodUtils.isPickUp(fulfillmentMethod)) {
            pickAddressFromFavouriteStore(observable);
        } else {
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_SELECT_SHIPMENT, "Can't find valid fulfillment method to initiate the shipment")));
        }
        return observable;
    }

    /**
     * Loads the store numbered by the resolved {storeScope} value and emits its first address.
     * didFinishEvent is subscribed before start(), so the finish event has a listener when the
     * operation runs.
     */
    private void pickAddressFromFavouriteStore(final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        String storeScope = propertyResolver.resolve("{storeScope}");
        SCRATCHOperation<StoreDetailOverture> storeOperation = storeOperationFactory.getStoreByNumber(storeScope);
        storeOperation.didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, CheckoutShipmentServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<StoreDetailOverture> result, final CheckoutShipmentServiceImpl parent) {
                        if (result.isSuccess()) {
                            parent.extractStoreAddressAndNotify(result, observable);
                        } else {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(result.getErrors().get(0)));
                        }
                    }
                });
        storeOperation.start();
    }


    /**
     * A store with no location, or with an empty address list, yields
     * CHECKOUT_FAILED_STORE_HAS_NO_ADDRESSES. Otherwise only index 0 is used: for a store listing
     * two addresses, the second is ignored.
     */
    private void extractStoreAddressAndNotify(final SCRATCHOperationResult<StoreDetailOverture> result, final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {

        StoreDetailOverture store = result.getSuccessValue();
        if (store.location() == null || !SCRATCHCollectionUtils.isNotEmpty(store.location().addresses())) {
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_STORE_HAS_NO_ADDRESSES, "Favourite store doesn't have any address")));
        } else {
            Address storeAddress = store.location().addresses().get(0);
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(storeAddress));
        }
    }

    /**
     * The address book yields a plain list with no error channel. Every path below then emits a
     * result without an error, so a delivery address pick never fails.
     */
    private void pickShippingAddressFromAddressBook(final Cart shoppingCart, final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        addressBookService.getAddresses()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<List<Address>, CheckoutShipmentServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nullable SCRATCHObservable.Token token, final List<Address> addresses, final CheckoutShipmentServiceImpl parent) {
                        // The size call requires the emitted list to be non-null.
                        SCRATCHLogger.d(TAG, "Addresses fetched successfully! " + addresses.size() + " addresses in the book");
                        parent.pickShippingAddressToUseAndNotify(addresses, shoppingCart, observable);
                    }
                });
    }

    /**
     * Prefers the listed method whose type matches the cart's current method. If there is no
     * match, or the match reports isAvailable() false, getFirstAvailableFulfillmentMethod chooses
     * instead. If that also gives null, an invalid-store error is emitted.
     */
    private void selectFulfillmentMethodToUseAndNotify(final List<FulfillmentMethod> fulfillmentMethods, final Cart shoppingCart, final SCRATCHObservableImpl<SCRATCHOperationResult<FulfillmentMethod>> observable) {

        FulfillmentMethod shoppingCartFulfillmentMethod = shoppingCart.getFulfillmentMethod();
        FulfillmentMethod fulfillmentMethodToUse = null;
        if (shoppingCartFulfillmentMethod != null) {
            String fulfillmentMethodType = shoppingCartFulfillmentMethod.type();
            fulfillmentMethodToUse = FulfillmentMethodUtils.getFulfillmentMethodWithType(fulfillmentMethodType, fulfillmentMethods);
        }

        // A matched but unavailable method is dropped in the same way as having no match.
        if (fulfillmentMethodToUse == null || !fulfillmentMethodToUse.isAvailable()) {
            fulfillmentMethodToUse = FulfillmentMethodUtils.getFirstAvailableFulfillmentMethod(fulfillmentMethods);
        }

        if (fulfillmentMethodToUse != null) {
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(fulfillmentMethodToUse));
        } else {
            String message = "No available fulfillment methods";
            // Reported with the invalid-store code, so the initiate flow shows the localized
            // invalid-store message rather than the generic one.
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new NativeCheckoutError(ErrorConstants.CHECKOUT_FAILED_INVALID_STORE, message)));
        }
    }


    /**
     * Matching against the book uses name(), not id(). A cart address with a same-named book entry
     * goes to the refresh path; a cart address without one, or no cart address at all, goes to
     * default selection.
     */
    private void pickShippingAddressToUseAndNotify(final List<Address> addresses, final Cart shoppingCart, final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        Address currentShippingAddress = shoppingCart.getShippingAddress();
        if (currentShippingAddress != null) {
            Address bookAddress = AddressUtil.getAddressWithName(currentShippingAddress.name(), addresses);
            if (bookAddress != null) {
                updateFreshShippingAddressIfNeeded(addresses, observable, currentShippingAddress);
            } else {
                pickDefaultShippingAddressIfNeeded(addresses, observable);
            }
        } else {
            pickDefaultShippingAddressIfNeeded(addresses, observable);
        }
    }

    /**
     * Choice order: the address AddressUtil reports as preferred, else the first book entry, else
     * no address. Example: a book of [A, B] with no preferred entry gives A.
     */
    private void pickDefaultShippingAddressIfNeeded(final List<Address> addresses, final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        Address shippingAddressToUse;
        SCRATCHLogger.i(TAG, "Shopping cart shipment doesn't include any shipping address. Selecting one...");
        Address preferredShippingAddress = AddressUtil.getPreferredShippingAddress(addresses);
        if (preferredShippingAddress != null) {
            // An address without an id is logged with a fallback text instead of null.
            SCRATCHLogger.i(TAG, "Found user's preferred shipping address. (" + SCRATCHStringUtils.defaultString(preferredShippingAddress.id(), "Address without id (!?)") + ")");
            shippingAddressToUse = preferredShippingAddress;
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(shippingAddressToUse));
        } else if (SCRATCHCollectionUtils.isNotEmpty(addresses)) {
            SCRATCHLogger.i(TAG, "User doesn't have any preferred shipping address, but has other addresses. Selecting first address as shipping...");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(addresses.get(0)));
        } else {
            SCRATCHLogger.i(TAG, "User has an empty address book. No addresses to put in the shipment");
            // An empty book is not treated as an error: the result has no value and no error, the
            // same form updateShipment emits on success.
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>());
        }
    }

    /**
     * Replaces the cart's copy with the book's current version of the same-named address, so edits
     * made in the book reach the shipment. With no match, the cart's copy is kept.
     */
    private void updateFreshShippingAddressIfNeeded(final List<Address> addresses, final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable, final Address currentShippingAddress) {
        SCRATCHLogger.i(TAG, "Found shipping address with id " + currentShippingAddress.name() + " in the shopping cart");
        Address bookAddress = AddressUtil.getAddressWithName(currentShippingAddress.name(), addresses);
        if (bookAddress != null) {
            SCRATCHLogger.i(TAG, "Found address " + bookAddress.name() + " in the address book. Will use the latest version to update the shipment");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(bookAddress));
        } else {
            SCRATCHLogger.i(TAG, "Can't find address with name " + currentShippingAddress.name() + ". Will keep the same address in the shipment");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(currentShippingAddress));
        }
    }

    /**
     * Last step of every flow: saves the store id, address and method on the cart. The caller's
     * observable then receives an empty result on success; on any failure it receives
     * CHECKOUT_FAILED_INITIATE_SHIPMENT, and the cart service's own errors are not forwarded.
     */
    private void updateShipment(final String storeId, final Address address, final FulfillmentMethod fulfillmentMethod, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.d(TAG, "Saving preferred shipping address to shopping cart...");
        shoppingCartService.updateShipment(storeId, address, fulfillmentMethod)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(@Nullable final SCRATCHObservable.Token token, final SCRATCHOperationResult<Cart> result, final CheckoutShipmentServiceImpl parent) {
                if (result.isSuccess()) {
                    SCRATCHLogger.i(TAG, "The preferred shipping address has been saved to the shopping cart. Checkout process is done!");
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                } else {
                    parent.notifyFailedToInitiateShipment(observable);
                }
            }
        });
    }

    /**
     * Shared failure ending: logs, then emits CHECKOUT_FAILED_INITIATE_SHIPMENT with the localized
     * CHECKOUT_FAILED_INITIALIZE text as its message.
     */
    private void notifyFailedToInitiateShipment(final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.e(TAG, "Failed to initialize the checkout");
        String message = localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_INITIALIZE);
        observable.notifyEvent(new SCRATCHOperationResultResponse<Void>(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_INITIATE_SHIPMENT, message)));
    }


}
