/*
 * Dependency-injection provider that creates a new CheckoutProductAvailabilityPresenterImpl on
 * each get() call. It resolves the checkout and shopping cart services by type with empty
 * qualifiers, and the dispatch queue with the UiComponent qualifier.
 */
package com.pelranex.presenter.productavailability.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

@SuppressWarnings({"nullness", "unchecked"})
public final class CheckoutProductAvailabilityPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutProductAvailabilityPresenterImpl> {
    @Override
    public CheckoutProductAvailabilityPresenterImpl get() {
        // Arguments match the public constructor's order, so both must change together.
        return new CheckoutProductAvailabilityPresenterImpl(
            scope.<CheckoutService>get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
            scope.<ShoppingCartService>get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
            scope.<SCRATCHDispatchQueue>get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
