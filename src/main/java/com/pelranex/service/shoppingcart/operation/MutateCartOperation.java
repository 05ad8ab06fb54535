/*
 * Base for cart changes computed locally without a server call. The cart given to setCart is
 * wrapped in a new CartImpl, passed to the subclass's modifyCart, and whatever it returns is
 * dispatched as success. setCart must be called before the operation runs.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.operation.Operation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class MutateCartOperation extends Operation<Cart> implements CartSerialOperation {
    @Nullable
    private Cart cart;

    @Override
    public void internalRun() {
        // Precondition: setCart must have been called first, otherwise running fails with
        // IllegalStateException.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        CartImpl updatedCart = modifyCart(new CartImpl(cart));
        dispatchSuccess(updatedCart);
    }

    @Override
    public void setCart(@Nonnull Cart cart) {
        this.cart = cart;
    }

    /**
     * Subclasses may change and return the CartImpl they receive or return another one. The
     * returned value is what gets dispatched.
     */
    public abstract CartImpl modifyCart(CartImpl cart);
}
