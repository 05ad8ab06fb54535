/*
 * Injector for the products section; inject assigns nothing, since the products view data declares
 * no injected fields.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class CheckoutReviewProductsViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewProductsViewDataImpl> {
    public CheckoutReviewProductsViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    public void inject(CheckoutReviewProductsViewDataImpl instance) {
    }
}
