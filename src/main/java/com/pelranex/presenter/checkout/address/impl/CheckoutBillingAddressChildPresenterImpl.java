/*
 * Specializes the checkout address presenter for the billing address: the address is read and
 * updated through CheckoutService's billing calls, and the empty, retrieval-failure and
 * update-failure messages are the billing-specific localized strings. The base class checks for
 * this type when rendering and never flags a billing address as inside the CFC2 area, even when
 * the area check says it is. All connectivity handling, province lookup, phone-number entry and
 * navigation come unchanged from the base class.
 */
package com.pelranex.presenter.checkout.address.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.controller.LookUpController;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutService;

import javax.annotation.Nonnull;

public class CheckoutBillingAddressChildPresenterImpl extends CheckoutAddressChildPresenterImpl {

    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;

    public CheckoutBillingAddressChildPresenterImpl(@Nonnull final CheckoutService checkoutService,
                                                    @Nonnull final LocalizedStringSource localizedStringSource,
                                                    @Nonnull final SCRATCHConnectivityService connectivityService,
                                                    @Nonnull final LookUpController lookUpController,
                                                    @Nonnull final AddressBookService addressBookService,
                                                    @Nonnull final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
                                                    @Nonnull final SCRATCHDispatchQueue mainQueue) {
        super(connectivityService, lookUpController, localizedStringSource, addressBookService, voilaAreaUseCaseBridge, mainQueue);
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<Address>> getAddressOperationResultObservable() {
        // This stream feeds the base class's attach flow, which branches on the pending, success
        // and error states it emits.
        return checkoutService.getBillingAddress();
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateAddressOperationResultObservable(Address address) {
        // Used by setAddress and by the last step of setPhoneNumber; whether this result succeeds
        // decides if the update-failed message is shown.
        return checkoutService.updateBillingAddress(address);
    }

    @Override
    public SCRATCHObservable<Address> getAddress() {
        // Pending states are dropped, so callers that take only the first value, such as
        // changeAddress and setPhoneNumber, act on a settled state instead of a loading one. The
        // emitted value is that state's data.
        return checkoutService.getBillingAddress().filter(SCRATCHFilters.isNotPending()).map(SCRATCHMappers.getData());
    }

    @Override
    public String getNoAddressMessage() {
        return localizedStringSource.get(LocalizedString.CHECKOUT_BILLING_ADDRESS_EMPTY_MESSAGE);
    }
    @Override
    public String getFailedToRetrieveAddressMessage() {
        return localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_RETRIEVED_BILLING_ADDRESS);
    }

    @Override
    public String getFailedToUpdateAddressMessage() {
        return localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_UPDATING_BILLING_ADDRESS);
    }
}
