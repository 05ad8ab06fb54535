/*
 * Adapts the checkout service to the UpdateStoreStrategy contract, so store-locator presenters can
 * change the checkout's store without depending on the service themselves.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.ecom.checkout.CheckoutService;

import javax.annotation.Nonnull;

public class UpdateStoreCheckoutStrategy implements UpdateStoreStrategy{
    private final CheckoutService checkoutService;

    public UpdateStoreCheckoutStrategy(CheckoutService checkoutService) {
        this.checkoutService = checkoutService;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeNumber) {
        // Returns the service's observable unchanged. Whether it emits one or many results is up
        // to CheckoutService, and the presenter takes only the first.
        return checkoutService.updateStore(storeNumber);
    }
}
