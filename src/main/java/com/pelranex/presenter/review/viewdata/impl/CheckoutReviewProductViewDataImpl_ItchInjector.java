/*
 * Has no fields of its own to fill. inject hands the instance to the scope's injector for
 * ShoppingListItemProductViewDataImpl, so whatever the parent class declares for injection gets
 * filled.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;

public final class CheckoutReviewProductViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewProductViewDataImpl> {
    public CheckoutReviewProductViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    public void inject(CheckoutReviewProductViewDataImpl instance) {
        scope.getInjector(ShoppingListItemProductViewDataImpl.class).inject(instance);
    }
}
