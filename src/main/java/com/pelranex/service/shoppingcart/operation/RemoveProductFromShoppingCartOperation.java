/*
 * Removes one product, identified by the id given at construction, from the cart. It delegates to
 * CartUtil.getCartByRemovingProductItem and returns that utility's cart for the base class to
 * dispatch.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;
import com.pelranex.util.CartUtil;

@FieldsAndParametersAreNonnullByDefault
public class RemoveProductFromShoppingCartOperation extends MutateCartOperation {
    private static final String TAG = RemoveProductFromShoppingCartOperation.class.getName();
    private final String productId;

    public RemoveProductFromShoppingCartOperation(String productId){
        this.productId = productId;
    }

    @Override
    public CartImpl modifyCart(CartImpl cart) {
        SCRATCHLogger.d(TAG, "Removing product " + productId + " from shopping cart");
        // The product id appears in the debug log before removal, whether or not the cart contains
        // it.
        return CartUtil.getCartByRemovingProductItem(productId, cart);
    }
}
