/*
 * Adapts the inherited checkout address presenter to the shipping address. Each override points
 * the base class at checkoutService's shipping-address read and update, or at a shipping-specific
 * localized message. The only state it adds is the checkoutService reference. Everything else,
 * including localizedStringSource, comes from CheckoutAddressChildPresenterImpl.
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

public class CheckoutShippingAddressChildPresenterImpl extends CheckoutAddressChildPresenterImpl {

  @Nonnull private final CheckoutService checkoutService;

  public CheckoutShippingAddressChildPresenterImpl(@Nonnull CheckoutService checkoutService,
                                                   @Nonnull LocalizedStringSource localizedStringSource,
                                                   @Nonnull SCRATCHConnectivityService connectivityService,
                                                   @Nonnull LookUpController lookUpController,
                                                   @Nonnull AddressBookService addressBookService,
                                                   @Nonnull VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
                                                   @Nonnull SCRATCHDispatchQueue scratchDispatchQueue) {
    // The superclass takes its arguments in a different order from this constructor:
    // connectivityService comes first and localizedStringSource third. Keep this mapping if either
    // signature changes.
    super(connectivityService, lookUpController, localizedStringSource, addressBookService, voilaAreaUseCaseBridge, scratchDispatchQueue);
    this.checkoutService = checkoutService;
  }

  @Override
  public SCRATCHObservable<SCRATCHStateData<Address>> getAddressOperationResultObservable() {
    // Returns the raw state stream, pending states included, so callers can see loading as well as
    // the loaded address.
    return checkoutService.getShippingAddress();
  }

  @Override
  public SCRATCHObservable<SCRATCHOperationResult<Void>> updateAddressOperationResultObservable(Address address) {
    // Each call starts an update for the given address and reports only success or failure, with
    // no payload.
    return checkoutService.updateShippingAddress(address);
  }

  @Override
  public SCRATCHObservable<Address> getAddress() {
    // Runs the same shipping-address stream through the isNotPending filter and the getData
    // mapper, so subscribers receive the Address itself rather than the state wrapper.
    return checkoutService.getShippingAddress().filter(SCRATCHFilters.isNotPending()).map(SCRATCHMappers.getData());
  }

  @Override
  public String getNoAddressMessage() {
    // Each message getter resolves its string at call time, so the current locale of
    // localizedStringSource applies.
    return localizedStringSource.get(LocalizedString.CHECKOUT_SHIPPING_ADDRESS_EMPTY_MESSAGE);
  }

  @Override
  public String getFailedToRetrieveAddressMessage() {
    return localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_RETRIEVED_SHIPPING_ADDRESS);
  }

  @Override
  public String getFailedToUpdateAddressMessage() {
    return localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_UPDATING_SHIPPING_ADDRESS);
  }
}
