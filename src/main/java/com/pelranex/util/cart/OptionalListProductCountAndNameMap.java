/*
 * Does the same as the plain cart variant, mapping a cart to a fixed product's count and the
 * cart's list name, but accepts an optional cart.
 */
package com.pelranex.util.cart;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.pelranex.model.Cart;
import com.pelranex.util.CartUtil;

public class OptionalListProductCountAndNameMap implements SCRATCHFunction<SCRATCHOptional<Cart>, ListProductCountAndName> {

    private final String productId;

    public OptionalListProductCountAndNameMap(String productId) {
        this.productId = productId;
    }

    @Override
    public ListProductCountAndName apply(SCRATCHOptional<Cart> cartOptional) {
        if (cartOptional.isPresent()) {
            Cart cart = cartOptional.get();
            return new ListProductCountAndName(CartUtil.getCartProductCount(cart, productId), CartUtil.getListName(cart));
        }

        // An absent cart gives a count of 0 and a null name, so consumers always receive an object
        // but must handle the null name.
        return new ListProductCountAndName(0, null);
    }

}
