/*
 * Clears every product from the cart by delegating to CartUtil.removeAllProductsFromCart. The cart
 * that utility returns is what the base class dispatches as the result.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;
import com.pelranex.util.CartUtil;

@FieldsAndParametersAreNonnullByDefault
public class RemoveAllProductsFromCartOperation extends MutateCartOperation {
    private static final String TAG = RemoveAllProductsFromCartOperation.class.getName();

    @Override
    public CartImpl modifyCart(CartImpl cart) {
        SCRATCHLogger.d(TAG, "Removing all products from cart");
        return CartUtil.removeAllProductsFromCart(cart);
    }
}
