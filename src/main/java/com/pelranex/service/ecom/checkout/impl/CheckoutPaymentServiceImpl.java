/*
 * Sets up and changes the shopping cart's payment during checkout. initiatePayment waits for the
 * first cart and favourite store values. It then fetches the store's payment methods for the
 * cart's fulfillment method and drops any method whose provider the store does not support. It
 * publishes the remaining list into a shared subject, picks an initial method and, for online
 * methods, a billing address, and finally creates the payment on the cart. The public observables
 * derive payment types, upon-reception methods, the selected method and section visibility from
 * that shared list, combined with the cart where needed. selectPaymentType repeats the
 * billing-address choice and updates the existing payment.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.core.LocalizedString;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentProvider;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutPaymentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.AddressUtil;

import java.util.List;

import javax.annotation.Nullable;

import static com.dralanor.scratch.core.SCRATCHCollectionUtils.firstOrNull;
import static com.dralanor.scratch.core.SCRATCHCollectionUtils.isNotEmpty;
import static com.dralanor.scratch.core.SCRATCHCollectionUtils.nullSafe;
import static com.dralanor.scratch.core.event.SCRATCHStateData.createSuccess;
import static com.pelranex.util.payment.PaymentUtil.isNewPayment;
import static com.pelranex.util.payment.PaymentUtil.isPaymentMethodAvailable;
import static com.pelranex.util.payment.PaymentUtil.isPaymentOnline;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentServiceImpl implements CheckoutPaymentService {
    private static final String TAG = CheckoutPaymentServiceImpl.class.getName();

    /**
     * Latest list of available payment methods. It is written only in getInitialPaymentMethod, so
     * every observable derived from it reflects the list published by the most recent
     * initiatePayment run.
     */
    private final SCRATCHObservableImpl<List<PaymentMethod>> paymentMethodObservable = SCRATCHObservables.behaviorSubject();

    private final ShoppingCartService cartService;
    private final AddressBookService addressBookService;
    private final LocalizedStringSource localizedStringSource;
    private final PaymentConfigurationHttpFactory paymentConfigurationHttpFactory;
    private final StoreService storeService;

    public CheckoutPaymentServiceImpl(final ShoppingCartService cartService,
                                      AddressBookService addressBookService,
                                      LocalizedStringSource localizedStringSource,
                                      final StoreService storeService,
                                      PaymentConfigurationHttpFactory paymentConfigurationHttpFactory) {
        this.cartService = cartService;
        this.addressBookService = addressBookService;
        this.localizedStringSource = localizedStringSource;
        this.paymentConfigurationHttpFactory = paymentConfigurationHttpFactory;
        this.storeService = storeService;
    }

    /**
     * Chains the steps as promises, each step receiving the previous step's result. No payment
     * method left after filtering, or no method selected, ends in the same initialization error as
     * a rejected step.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment() {
        SCRATCHLogger.i(TAG, "Starting payment initialization...");

        SCRATCHLogger.d(TAG, "Get Shopping cart...");
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        // The TypedValue handles later pull the cart and store detail back out of the combined
        // Object[] emitted by the builder.
        SCRATCHObservableCombineLatest.TypedValue<Cart> shoppingCartTypedValue = builder.addObservable(cartService.shoppingCart());
        SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favoriteStoreDetailTypedValue = builder.addObservable(storeService.getFavouriteStoreDetailObservable());

        // first() takes only the first combined emission, so the chain runs once even if the cart
        // or favourite store emits again later.
        return SCRATCHPromise.fromSingle(builder.build().first())
                .onSuccessReturn(fetchFavoriteStoreAvailablePaymentMethods(shoppingCartTypedValue, favoriteStoreDetailTypedValue))
                .onSuccessReturn(validatePaymentProviderExists())
                .onSuccessReturn(selectInitialPaymentMethod())
                .onSuccessReturn(selectInitialBillingAddress())
                .onSuccessReturn(createPayment())
                .onErrorReturn(throwable -> SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(buildPaymentInitializationError())));
    }

    /**
     * Asks the store service for its supported providers and then filters the fetched methods
     * against them.
     */
    private SCRATCHFunction<List<PaymentMethod>, SCRATCHPromise<List<PaymentMethod>>> validatePaymentProviderExists() {
        return paymentMethods -> storeService.getSupportedPaymentProviders()
                .onSuccessReturn(keepOnlyPaymentMethodsWithExistingPaymentProvider(paymentMethods));
    }

    /**
     * Example: methods with provider names "UponReception" and "Other", with supported providers
     * named only "uponreception", leaves just the UponReception method.
     */
    private SCRATCHFunction<List<PaymentProvider>, SCRATCHPromise<List<PaymentMethod>>> keepOnlyPaymentMethodsWithExistingPaymentProvider(List<PaymentMethod> paymentMethods) {
        return paymentProviders -> SCRATCHPromise.resolved(Stream.of(nullSafe(paymentMethods))
                .filter(paymentMethod -> acceptedPaymentMethodHasPaymentProvider(paymentMethod,paymentProviders))
                .toList());
    }

    private boolean acceptedPaymentMethodHasPaymentProvider(PaymentMethod paymentMethod,
                                                    List<PaymentProvider> paymentProviders) {
        // Provider names are compared case-insensitively, and a method is kept as soon as any
        // provider matches.
        return Stream.of(nullSafe(paymentProviders))
                .anyMatch(paymentProvider -> paymentProvider.name().equalsIgnoreCase(paymentMethod.paymentProviderName()));
    }

    /**
     * Adapts the combined cart and store values into the two-argument
     * fetchFavoriteStorePaymentMethods.
     */
    private SCRATCHFunction<Object[], SCRATCHPromise<List<PaymentMethod>>> fetchFavoriteStoreAvailablePaymentMethods(final SCRATCHObservableCombineLatest.TypedValue<Cart> shoppingCartTypedValue, final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favoriteStoreDetailTypedValue) {
        return values -> fetchFavoriteStorePaymentMethods(shoppingCartTypedValue.getFromArray(values), favoriteStoreDetailTypedValue.getFromArray(values));
    }

    private SCRATCHFunction<List<PaymentMethod>, SCRATCHPromise<SCRATCHStateData<PaymentMethod>>> selectInitialPaymentMethod() {
        return paymentMethods -> {
            // An empty list yields a success carrying null, which createPayment() then turns into
            // the initialization error.
            if (isNotEmpty(paymentMethods)) {
                return getInitialPaymentMethod(paymentMethods);
            } else {
                return SCRATCHPromise.resolved(createSuccess((PaymentMethod) null));
            }
        };
    }

    /**
     * Keeps the chosen method alongside its billing address so that createPayment() receives both.
     */
    private SCRATCHFunction<SCRATCHStateData<PaymentMethod>, SCRATCHPromise<SCRATCHPair<SCRATCHStateData<PaymentMethod>, SCRATCHStateData<Address>>>> selectInitialBillingAddress() {
        return updatePayment -> getInitialBillingAddress(updatePayment).onSuccessReturn(updatedBillingAddress -> {
            SCRATCHPair<SCRATCHStateData<PaymentMethod>, SCRATCHStateData<Address>> updatedPayment = new SCRATCHPair<>(updatePayment, updatedBillingAddress);
            return SCRATCHPromise.resolved(updatedPayment);
        });
    }

    private SCRATCHFunction<SCRATCHPair<SCRATCHStateData<PaymentMethod>, SCRATCHStateData<Address>>, SCRATCHPromise<SCRATCHOperationResult<Void>>> createPayment() {
        return updatedPayment -> {
            // value0 holds the method state and value1 the address state; the address is null for
            // methods that are not online.
            PaymentMethod paymentMethod = updatedPayment.value0.getData();
            Address billingAddress = updatedPayment.value1.getData();

            if (paymentMethod != null) {
                return createPayment(billingAddress, paymentMethod);
            } else {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(buildPaymentInitializationError()));
            }
        };
    }

    private SCRATCHPromise<List<PaymentMethod>> fetchFavoriteStorePaymentMethods(Cart shoppingCart, final StoreDetailOverture favoriteStoreDetailOverture) {
        SCRATCHLogger.d(TAG, "Get online payment methods for store " + favoriteStoreDetailOverture.number());
        // The store's accepted payment method names come from its property bag and are forwarded
        // as the filter for the store-service query.
        final List<String> acceptedPaymentMethods = favoriteStoreDetailOverture.propertyBag().acceptedPaymentMethods().value();

        FulfillmentMethod fulfillmentMethod = shoppingCart.getFulfillmentMethod();
        // The fulfillment method's name is sent as the fulfillment type, together with the store
        // number and the cart's customer id; a cart without one rejects the chain.
        if (fulfillmentMethod != null) {
            String fulfillmentType = fulfillmentMethod.name();
            return storeService.getPaymentMethods(acceptedPaymentMethods,fulfillmentType,favoriteStoreDetailOverture.number(),shoppingCart.customerId());
        } else {
            return SCRATCHPromise.rejected(new NativeCheckoutError(ErrorConstants.CHECKOUT_FAILED_CART_MISSING_FULFILLMENT_METHOD, "Cart doesn't have any fulfillment method"));
        }
    }

    private SCRATCHPromise<SCRATCHStateData<PaymentMethod>> getInitialPaymentMethod(final List<PaymentMethod> paymentMethodList) {
        // Reads the current cart once to see whether it already holds a payment.
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first()).onSuccessReturn(shoppingCart -> {

                    // Publishes the list before choosing, so observers of the derived observables
                    // receive it during initialization.
                    paymentMethodObservable.notifyEvent(paymentMethodList);

                    // The default choice is the first entry of the subject's latest value.
                    PaymentMethod initialPaymentMethod = firstOrNull(paymentMethodObservable.getLastResult());

                    // check if we have a stored payment
                    if (shoppingCart.hasPayment()) {
                        // Only the cart's first payment is considered.
                        Cart.Payment payment = shoppingCart.payments().get(0);
                        // Example: with available methods [A, B] and a new cart payment using B, B
                        // is chosen. If that payment is not new, has no method, or its method is
                        // not in the list, A stays.
                        if (isNewPayment(payment) && payment.paymentMethod() != null &&
                                isPaymentMethodAvailable(payment.paymentMethod(), paymentMethodList)) {
                            initialPaymentMethod = payment.paymentMethod();
                        }
                    }

                    return SCRATCHPromise.resolved(createSuccess(initialPaymentMethod));
                }
        );
    }

    private SCRATCHPromise<SCRATCHStateData<Address>> getInitialBillingAddress(final SCRATCHStateData<PaymentMethod> paymentMethod) {
        // Only online methods get a billing address from the address book; every other method
        // resolves with a null address.
        if (isPaymentOnline(paymentMethod.getData())) {
            return pickPaymentAddress();
        }

        return SCRATCHPromise.resolved(createSuccess((Address) null));
    }

    private SCRATCHPromise<SCRATCHOperationResult<Void>> createPayment(@Nullable final Address billingAddress, final PaymentMethod paymentMethod) {

        // Converts the cart's result into a void result, copying its errors on failure. A rejected
        // cart call is not caught here and reaches initiatePayment's onErrorReturn.
        return SCRATCHPromise.fromSingle(cartService.createPayment(billingAddress, paymentMethod)).onSuccessReturn(result -> {
            if (result.isSuccess()) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>());
            } else {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(result.getErrors()));
            }
        });
    }

    private SCRATCHPromise<SCRATCHOperationResult<Void>> updatePayment(@Nullable final Address billingAddress, final PaymentMethod paymentMethod) {

        // Same conversion as createPayment(), but it modifies the existing cart payment;
        // selectPaymentType uses it.
        return SCRATCHPromise.fromSingle(cartService.updatePayment(billingAddress, paymentMethod)).onSuccessReturn(result -> {
            if (result.isSuccess()) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>());
            } else {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(result.getErrors()));
            }
        });
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration(final String configurationId) {
        // Passes the configuration id straight to the HTTP factory and exposes its finish event as
        // the observable.
        return paymentConfigurationHttpFactory.getPaymentConfiguration(configurationId).didFinishEvent();
    }

    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentTypes() {
        // Keeps one method per provider name, the first one in list order; names are compared
        // exactly, so different casing counts as a separate type.
        return paymentMethodObservable.map(paymentMethods ->
                Stream.of(paymentMethods)
                        .distinctBy(PaymentMethod::paymentProviderName)
                        .toList());
    }

    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentMethods() {

        // Keeps only methods whose provider name equals "UponReception", ignoring case.
        return paymentMethodObservable.map(paymentMethods ->
                Stream.of(paymentMethods)
                        .filter(paymentMethod -> paymentMethod.paymentProviderName().equalsIgnoreCase("UponReception"))
                        .toList()
        );
    }

    @Override
    public SCRATCHObservable<Boolean> getPaymentMethodSectionVisibility() {

        // Recomputes whenever the available list or the selected method changes.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        SCRATCHObservableCombineLatest.TypedValue<List<PaymentMethod>> paymentMethodsTypedValue = builder.addObservable(paymentMethodObservable);
        // The selected method comes from getPaymentMethod(), unwrapped from its state data, so it
        // follows the same cart-matching rules.
        SCRATCHObservableCombineLatest.TypedValue<PaymentMethod> paymentMethodTypedValue = builder.addObservable(getPaymentMethod().map(SCRATCHMappers.getData()));

        return builder.build().map(values -> {
            List<PaymentMethod> paymentMethods = paymentMethodsTypedValue.getFromArray(values);
            PaymentMethod paymentMethod = paymentMethodTypedValue.getFromArray(values);

            // Visible only when the selected method is upon-reception. Example: selected
            // UponReception with a list containing only an UponReception method of type
            // OnSiteUnspecified gives false; adding one of any other type gives true.
            if (paymentMethod != null
                    && paymentMethod.paymentProviderName().equalsIgnoreCase("UponReception")
            ) {
                // special case: Chips displayed only when at least one specified upon-reception payment method is available
                return isNotEmpty(Stream.of(paymentMethods).filter(new SpecifiedUponReceptionPaymentMethodPredicate()).toList());
            }

            // A null selection or any other provider hides the section.
            return false;
        });

    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod() {
        // Combines the cart with the available list, so the selection is recomputed when either
        // one changes.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<Cart> shoppingCartTypedValue = builder.addObservable(cartService.shoppingCart());
        SCRATCHObservableCombineLatest.TypedValue<List<PaymentMethod>> availablePaymentMethods = builder.addObservable(paymentMethodObservable);

        return builder.build().map(typedValues -> {
            Cart shoppingCart = shoppingCartTypedValue.getFromArray(typedValues);
            List<PaymentMethod> paymentMethods = availablePaymentMethods.getFromArray(typedValues);

            PaymentMethod selectedPaymentMethod = null;

            if (shoppingCart.hasPayment()) {
                Cart.Payment payment = shoppingCart.payments().get(0);
                PaymentMethod paymentMethod = payment.paymentMethod();

                // find the payment method in the available list rather than returning the version stored in the cart
                selectedPaymentMethod = Stream.of(paymentMethods)
                        .filter(storedPayment -> paymentMethod != null && storedPayment.paymentProviderName().equals(paymentMethod.paymentProviderName()) && storedPayment.type().equals(paymentMethod.type()))
                        .findFirst()
                        .orElse(null);
            }

            // With no stored payment or no match, falls back to the first available method; an
            // empty list yields a success carrying null.
            if (selectedPaymentMethod == null) {
                selectedPaymentMethod = firstOrNull(paymentMethods);
            }
            return SCRATCHStateData.createSuccess(selectedPaymentMethod);
        });
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentType(final PaymentMethod paymentType) {
        // Takes one cart value before choosing the address, then chooses the billing address as
        // initialization does: an address book pick for online types and null otherwise. It then
        // updates the existing payment with the chosen type.
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
                .onSuccessReturn(shoppingCart-> getInitialBillingAddress(SCRATCHStateData.createSuccess(paymentType)))
                .onSuccessReturn(selectedBillingAddress -> updatePayment(selectedBillingAddress.getData(), paymentType));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentMethod(final PaymentMethod paymentType) {
        // Delegates to selectPaymentType with the same method.
        return selectPaymentType(paymentType);
    }

    private SCRATCHPromise<SCRATCHStateData<Address>> pickPaymentAddress() {
        // Uses only the first value of the address book.
        return SCRATCHPromise.fromSingle(addressBookService.getAddresses().first())
                .onSuccessReturn(addresses -> pickBillingAddressToUse(addresses));
    }

    /**
     * Priority order: a cart billing address whose name is still in the address book, then the
     * preferred billing address, then the first address, and finally null.
     */
    private SCRATCHPromise<SCRATCHStateData<Address>> pickBillingAddressToUse(final List<Address> addresses) {
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
                .onSuccessReturn(shoppingCart -> {

                    // 1. Check if we have an billing address in the shopping cart
                    Address billingAddress = shoppingCart.getBillingAddress();

                    if (billingAddress != null) {

                        // make sure this address is still in the address book somehow, let update it with the latest version
                        if (AddressUtil.getAddressWithName(billingAddress.name(), addresses) != null) { // search the address by its name
                            // update the fresh billing address in the shopping cart
                            return updateFreshBillingAddressIfNeeded(addresses, billingAddress);
                        } else {
                            // the shopping cart address is no longer in the address book
                            return pickDefaultBillingAddressIfNeeded(addresses);
                        }
                    } else {
                        // the shopping cart payment has no billing address defined
                        return pickDefaultBillingAddressIfNeeded(addresses);
                    }
                });
    }

    /**
     * Looks the name up again and returns the address book's copy so the payment carries its
     * latest fields; the else branch keeps the cart's copy.
     */
    private SCRATCHPromise<SCRATCHStateData<Address>> updateFreshBillingAddressIfNeeded(final List<Address> userAddressBook, Address billingAddress) {
        SCRATCHLogger.i(TAG, "Found billing address with id " + billingAddress.name() + " in the shopping cart");
        Address freshAddress = AddressUtil.getAddressWithName(billingAddress.name(), userAddressBook);

        if (freshAddress != null) {
            SCRATCHLogger.i(TAG, "Found address " + freshAddress.name() + " in the address book. Will use the latest version to update the payment");
            return SCRATCHPromise.resolved(createSuccess(freshAddress));
        } else {
            SCRATCHLogger.i(TAG, "Can't find address with name " + billingAddress.name() + ". Will keep the same address in the payment");
            return SCRATCHPromise.resolved(createSuccess(billingAddress));
        }
    }

    private SCRATCHPromise<SCRATCHStateData<Address>> pickDefaultBillingAddressIfNeeded(final List<Address> addresses) {
        SCRATCHLogger.i(TAG, "Shopping cart payment doesn't include any billing address. Selecting one...");

        // AddressUtil decides which address counts as preferred; when it finds none, the list
        // order decides.
        Address preferredAddress = AddressUtil.getPreferredBillingAddress(addresses);
        if (preferredAddress != null) {
            SCRATCHLogger.i(TAG, "Found user's preferred billing address. ("
                    + SCRATCHStringUtils.defaultString(preferredAddress.id(), "Address without id (!?)")
                    + ")");

            return SCRATCHPromise.resolved(createSuccess(preferredAddress));

        } else if (SCRATCHCollectionUtils.isNotEmpty(addresses)) {
            SCRATCHLogger.i(TAG, "User doesn't have any preferred billing address, but has other addresses. Selecting first address as billing...");
            // The first address in the address book becomes the billing address when there is no
            // preferred one.
            return SCRATCHPromise.resolved(createSuccess(addresses.get(0)));
        } else {
            SCRATCHLogger.i(TAG, "User has an empty address book. No addresses to put in the payment");
            // A null address still resolves as success, so the payment step runs without a billing
            // address.
            return SCRATCHPromise.resolved(createSuccess((Address) null));
        }
    }

    /**
     * Logs an error on every call and pairs the localized PAYMENT_FAILED_INITIALIZE text with the
     * CHECKOUT_FAILED_INITIATE_PAYMENT code.
     */
    private SCRATCHOperationError buildPaymentInitializationError() {
        SCRATCHLogger.e(TAG, "Failed to initialize the payment");
        String message = localizedStringSource.get(LocalizedString.PAYMENT_FAILED_INITIALIZE);
        return new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_INITIATE_PAYMENT, message);
    }

    /**
     * Matches upon-reception methods whose type is specified, meaning any type other than
     * OnSiteUnspecified; both comparisons ignore case.
     */
    private static class SpecifiedUponReceptionPaymentMethodPredicate implements Predicate<PaymentMethod> {
        @Override
        public boolean test(PaymentMethod paymentMethod) {

            if (paymentMethod.paymentProviderName().equalsIgnoreCase("UponReception") &&
                    !paymentMethod.type().equalsIgnoreCase("OnSiteUnspecified")) {
                return true;
            }

            return false;
        }
    }
}
