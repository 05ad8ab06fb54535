/*
 * Serializable checkout state exposing the cart the checkout began with; returns are nonnull by
 * default.
 */
package com.pelranex.presenter.review;

import com.pelranex.model.Cart;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.io.Serializable;

@ReturnValuesAreNonnullByDefault
public interface CheckoutContext extends Serializable {

    Cart initialCart();
}
