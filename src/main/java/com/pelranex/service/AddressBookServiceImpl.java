/*
 * Keeps the customer's address book in memory and syncs it with the server through HTTP operations
 * from the address book factory. The constructor watches the app lifecycle and authentication
 * state. Whenever the app is in the foreground while logged in, the list is refetched, and
 * reaching the authentified state resets it to empty. A successful create, update or delete
 * triggers a refetch. Each request result goes to a fresh per-call observable, and fetched lists
 * go to addressObservable. All requests share one replaceable subscription manager, so starting a
 * request cancels what the previous one still held.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.AddressBookHttpFactory;
import com.pelranex.api.overture.errormapper.OvertureAPIErrorMappingStrategy;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Address;
import com.pelranex.model.AuthenticationState;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class AddressBookServiceImpl implements AddressBookService {
    private static final String TAG = AddressBookServiceImpl.class.getName();

    /**
     * Seeded with an empty list, which is also the value it is reset to when authentication
     * reaches authentified.
     */
    private final SCRATCHObservableImpl<List<Address>> addressObservable = new SCRATCHObservableImpl<>(true, Collections.emptyList());
    /**
     * Holds the constructor's state subscriptions and is never replaced, so the per-request
     * cancellations leave them in place.
     */
    private final SCRATCHSubscriptionManager lifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();
    private final AddressBookHttpFactory httpFactory;

    private final ShoppingCartService shoppingCartService;

    /**
     * Holds the current request's operation and finish subscription; each public request cancels
     * it and swaps in a new one.
     */
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        lifecycleBoundSubscriptionManager.cancel();
        subscriptionManager.cancel();
    }

    AddressBookServiceImpl(AddressBookHttpFactory httpFactory,
                           SCRATCHApplicationState applicationState,
                           ApplicationContext applicationContext,
                           ShoppingCartService shoppingCartService) {
        this.httpFactory = httpFactory;
        this.shoppingCartService = shoppingCartService;

        // Combining both streams lets the filter judge the latest lifecycle and authentication
        // values together, and distinctUntilChanged drops repeats from each source.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHApplicationState.State> lifecycleStateTypedValue = builder.addObservable(applicationState.getStateChangedObservable().distinctUntilChanged());
        SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue = builder.addObservable(applicationContext.getAuthenticationStateObservable().distinctUntilChanged());

        // The service is passed as the subscription's second argument so the static consumer
        // classes can reach it without holding a reference of their own.
        builder.build()
                .filter(new ForegroundAndLoggedInFilter(lifecycleStateTypedValue, authenticationStateTypedValue))
                .subscribe(lifecycleBoundSubscriptionManager, this, new ForegroundAndLoggedInConsumer());

        // Separate from the combined stream: each change to authentified empties the cached list,
        // independent of the foreground state.
        applicationContext
                .getAuthenticationStateObservable()
                .distinctUntilChanged()
                .filter(SCRATCHFilters.isEqualTo(AuthenticationState.authentified))
                .subscribe(lifecycleBoundSubscriptionManager, this, new AuthenticatedConsumer());
    }

    @Override
    public SCRATCHObservable<List<Address>> getAddresses() {
        return addressObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> fetchAddresses() {
        cancelAndRecreateSubscriptionManager();

        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> obs = new SCRATCHObservableImpl<>(true);
        // The customer id comes from the first shopping cart value, so the HTTP request starts
        // only after a cart is available; the lambda reads subscriptionManager when it runs, not
        // when fetchAddresses was called.
        SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first()).onSuccess(cart -> {
            SCRATCHHttpOperation addressesOperation = httpFactory.getAddresses(cart.customerId());
            // Subscribing before start() means the finish event is observed even if the operation
            // completes at once; adding the operation to the manager lets the next request cancel
            // it.
            addressesOperation.didFinishEvent().subscribe(subscriptionManager, this, new FetchAddressesConsumer(obs));
            addressesOperation.start();
            subscriptionManager.add(addressesOperation);
        });
        return obs;
    }

    /**
     * Passes only when the lifecycle value is FOREGROUND and the authentication value is
     * logged_in; each TypedValue reads its source's value out of the combined array.
     */
    private static class ForegroundAndLoggedInFilter implements SCRATCHFilter<Object[]> {

        private final SCRATCHObservableCombineLatest.TypedValue<SCRATCHApplicationState.State> lifecycleStateTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue;

        ForegroundAndLoggedInFilter(SCRATCHObservableCombineLatest.TypedValue<SCRATCHApplicationState.State> lifecycleStateTypedValue,
                                    SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue) {
            this.lifecycleStateTypedValue = lifecycleStateTypedValue;
            this.authenticationStateTypedValue = authenticationStateTypedValue;
        }

        @Override
        public boolean passesFilter(Object[] value) {
            SCRATCHApplicationState.State lifecycleState = lifecycleStateTypedValue.getFromArray(value);
            AuthenticationState authenticationState = authenticationStateTypedValue.getFromArray(value);

            return lifecycleState == SCRATCHApplicationState.State.FOREGROUND && authenticationState == AuthenticationState.logged_in;
        }
    }

    /**
     * Ignores the combined values, since they only serve to trigger the fetch.
     */
    private static class ForegroundAndLoggedInConsumer implements SCRATCHConsumer2<Object[], AddressBookServiceImpl> {
        @Override
        public void accept(Object[] input1, AddressBookServiceImpl input2) {
            input2.fetchAddresses();
        }
    }

    /**
     * On success it publishes the list and sends an empty success to the caller; on failure it
     * logs the errors and forwards them, leaving the cached list as it was.
     */
    private static class FetchAddressesConsumer implements SCRATCHConsumer2<SCRATCHOperationResult<List<Address>>, AddressBookServiceImpl> {
        private final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> obs;

        FetchAddressesConsumer(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> obs) {
            this.obs = obs;
        }

        @Override
        public void accept(SCRATCHOperationResult<List<Address>> result, AddressBookServiceImpl service) {
            if (result.isSuccess()) {
                service.addressObservable.notifyEvent(result.getSuccessValue());
                obs.notifyEvent(new SCRATCHOperationResultResponse<>());
            } else {
                HttpHelper.printErrors(TAG, result);
                obs.notifyEvent(new SCRATCHOperationResultResponse<>(result.getErrors()));
            }
        }
    }

    /**
     * Emissions reaching here are already filtered to authentified, so the cached list is cleared
     * unconditionally.
     */
    private static class AuthenticatedConsumer implements SCRATCHConsumer2<AuthenticationState, AddressBookServiceImpl> {
        @Override
        public void accept(AuthenticationState input1, AddressBookServiceImpl input2) {
            input2.addressObservable.notifyEvent(Collections.emptyList());
        }
    }


    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Address>> updateOrCreateAddress(Address address) {
        cancelAndRecreateSubscriptionManager();
        SCRATCHHttpOperation addressOperation = httpFactory.updateOrCreateAddress(address, address.id());
        // Only create and update set this error mapping strategy; delete keeps the operation's
        // default mapping.
        addressOperation.setErrorMappingStrategy(new OvertureAPIErrorMappingStrategy());

        SCRATCHObservableImpl<SCRATCHOperationResult<Address>> obs = new SCRATCHObservableImpl<>(true);
        addressOperation.didFinishEvent().subscribe(subscriptionManager, this, new AddressResultConsumer<>(obs));
        addressOperation.start();
        subscriptionManager.add(addressOperation);
        return obs;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> deleteAddress(Address address) {
        cancelAndRecreateSubscriptionManager();
        SCRATCHHttpOperation addressOperation = httpFactory.deleteAddress(address.id());
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> obs = new SCRATCHObservableImpl<>(true);
        addressOperation.didFinishEvent().subscribe(subscriptionManager, this, new AddressResultConsumer<>(obs));
        addressOperation.start();
        subscriptionManager.add(addressOperation);
        return obs;
    }

    /**
     * Cancelling before replacing means later cancels never touch subscriptions made after this
     * call.
     */
    private void cancelAndRecreateSubscriptionManager() {
        subscriptionManager.cancel();
        subscriptionManager = new SCRATCHSubscriptionManager();
    }

    /**
     * Shared by create/update and delete: success triggers a full refetch so the cached list
     * follows the server, and the caller receives the raw result in either case.
     */
    private static class AddressResultConsumer<T> implements
            SCRATCHConsumer2<SCRATCHOperationResult<T>, AddressBookServiceImpl> {
        private final SCRATCHObservableImpl<SCRATCHOperationResult<T>> obs;

        AddressResultConsumer(SCRATCHObservableImpl<SCRATCHOperationResult<T>> obs) {
            this.obs = obs;
        }

        @Override
        public void accept(SCRATCHOperationResult<T> operationResult,
                           AddressBookServiceImpl service) {
            if (operationResult.isSuccess()) {
                service.fetchAddresses();
            } else {
                HttpHelper.printErrors(TAG, operationResult);
            }
            obs.notifyEvent(operationResult);
        }
    }

}
