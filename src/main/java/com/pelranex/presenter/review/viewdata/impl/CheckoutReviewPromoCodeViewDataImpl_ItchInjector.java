/*
 * Injector for the promo-code view data; inject sets nothing and does not call the parent class's
 * injector either.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class CheckoutReviewPromoCodeViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewPromoCodeViewDataImpl> {
    public CheckoutReviewPromoCodeViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    public void inject(CheckoutReviewPromoCodeViewDataImpl instance) {
    }
}
