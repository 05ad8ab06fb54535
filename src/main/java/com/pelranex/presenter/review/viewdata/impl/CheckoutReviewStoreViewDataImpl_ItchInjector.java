/*
 * Declares nothing of its own to inject. inject forwards the instance to the scope's injector for
 * StoreSummaryViewDataImplOverture, so fields the parent declares for injection get filled.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;

public final class CheckoutReviewStoreViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewStoreViewDataImpl> {
    public CheckoutReviewStoreViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    public void inject(CheckoutReviewStoreViewDataImpl instance) {
        scope.getInjector(StoreSummaryViewDataImplOverture.class).inject(instance);
    }
}
