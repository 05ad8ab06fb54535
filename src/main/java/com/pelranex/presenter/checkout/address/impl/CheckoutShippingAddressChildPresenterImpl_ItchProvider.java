/*
 * Builds a new CheckoutShippingAddressChildPresenterImpl each time get is called by resolving
 * every constructor dependency from the surrounding scope. Each dependency is looked up by its
 * type with empty qualifiers. The one exception is the dispatch queue, which must be the one
 * qualified with UiComponent. The argument order matches the presenter constructor, with
 * CheckoutService first rather than the superclass order.
 */
package com.pelranex.presenter.checkout.address.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.controller.LookUpController;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutService;

public final class CheckoutShippingAddressChildPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutShippingAddressChildPresenterImpl> {
    @Override
    public CheckoutShippingAddressChildPresenterImpl get() {
        return new CheckoutShippingAddressChildPresenterImpl(
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
    }
}
