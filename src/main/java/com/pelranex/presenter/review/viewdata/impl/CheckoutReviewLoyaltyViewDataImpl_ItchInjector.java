/*
 * Injector for the loyalty view data; its inject method assigns nothing, so this injector pulls no
 * values from the scope.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class CheckoutReviewLoyaltyViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewLoyaltyViewDataImpl> {
    public CheckoutReviewLoyaltyViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    public void inject(CheckoutReviewLoyaltyViewDataImpl instance) {
    }
}
