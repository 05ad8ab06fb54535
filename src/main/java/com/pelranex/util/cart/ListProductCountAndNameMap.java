/*
 * Maps a cart to the count of one fixed product in it together with the cart's list name, both
 * read through CartUtil each time the function is applied.
 */
package com.pelranex.util.cart;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.pelranex.model.Cart;
import com.pelranex.util.CartUtil;

public class ListProductCountAndNameMap implements SCRATCHFunction<Cart, ListProductCountAndName> {

    private final String productId;

    public ListProductCountAndNameMap(String productId) {
        this.productId = productId;
    }

    @Override
    public ListProductCountAndName apply(Cart cart) {
        return new ListProductCountAndName(CartUtil.getCartProductCount(cart, productId), CartUtil.getListName(cart));
    }

}
