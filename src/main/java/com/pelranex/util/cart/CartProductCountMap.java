/*
 * Holds a fixed product id and acts as a function from a cart to that product's count in it,
 * recomputed by CartUtil.getCartProductCount each time it is applied.
 */
package com.pelranex.util.cart;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.pelranex.model.Cart;
import com.pelranex.util.CartUtil;

public class CartProductCountMap implements SCRATCHFunction<Cart, Integer> {

    private final String productId;

    public CartProductCountMap(String productId) {
        this.productId = productId;
    }

    @Override
    public Integer apply(Cart cart) {
        return CartUtil.getCartProductCount(cart, productId);
    }

}
