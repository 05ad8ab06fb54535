/*
 * Immutable pairing of a cart with an optional error, where success depends only on the error
 * being null, so a result holding both a cart and an error counts as a failure.
 */
package com.pelranex.service.coupon.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;

public class CouponOperationResultImpl implements CouponOperationResult {
    private final Cart cart;
    private final SCRATCHOperationError error;

    CouponOperationResultImpl(Cart cart) {
        this(cart, null);
    }

    /**
     * The only public constructor; results built here carry a null cart.
     */
    public CouponOperationResultImpl(SCRATCHOperationError error) {
        this(null, error);
    }

    CouponOperationResultImpl(Cart cart, SCRATCHOperationError error) {
        this.cart = cart;
        this.error = error;
    }

    @Override
    public boolean isSuccess() {
        return error == null;
    }

    @Override
    public Cart getCart() {
        return cart;
    }

    @Override
    public SCRATCHOperationError getError() {
        return error;
    }
}
