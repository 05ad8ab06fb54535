/*
 * Stores the given comments as the cart's order note inside its property bag, keeping the rest of
 * the bag's contents.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartCommentsOperation extends MutateCartOperation {
    @Nullable
    private final String comments;

    public UpdateCartCommentsOperation(@Nullable String comments) {
        this.comments = comments;
    }

    @Override
    public CartImpl modifyCart(CartImpl cart) {
        CartImpl.CartPropertyBagImpl cartPropertyBag;
        // An existing bag is copied so its other properties carry over. A cart without a bag gets
        // a fresh one.
        if (cart.propertyBag() != null){
            cartPropertyBag = new CartImpl.CartPropertyBagImpl(cart.propertyBag());
        } else {
            cartPropertyBag = new CartImpl.CartPropertyBagImpl();
        }

        // A null comment is passed through SCRATCHStringUtils.defaultString before being stored as
        // the order note.
        cartPropertyBag.setOrderNote(SCRATCHStringUtils.defaultString(comments));

        cart.setPropertyBag(cartPropertyBag);
        return cart;
    }
}
