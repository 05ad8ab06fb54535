/*
 * Creates a new CheckoutBillingAddressChildPresenterImpl on each get call, resolving every
 * constructor argument from the scope. Six dependencies are looked up with empty qualifiers. The
 * dispatch queue alone is requested with the UiComponent qualifier, so the presenter's main queue
 * is whichever queue is bound under that qualifier.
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

public final class CheckoutBillingAddressChildPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutBillingAddressChildPresenterImpl> {

	@Override
	public CheckoutBillingAddressChildPresenterImpl get() {
		// The arguments follow the constructor's parameter order, from the checkout service first
		// to the dispatch queue last, so any change to that constructor needs a matching change
		// here.
		return new CheckoutBillingAddressChildPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
				scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
				scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
				scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()),
				scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
				scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()),
				scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
	}
}
