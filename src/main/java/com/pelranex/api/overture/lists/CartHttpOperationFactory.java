/*
 * Declares three cart operations as factory methods. Each takes path values and a request body,
 * and returns a SCRATCHHttpOperation that yields a Cart.
 */
package com.pelranex.api.overture.lists;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.AddProductToCartRequest;
import com.pelranex.model.BulkAddToCartRequest;
import com.pelranex.model.Cart;

public interface CartHttpOperationFactory {
    public SCRATCHHttpOperation<Cart> createOrUpdateCart(String cartId, String scope, Cart cart);

    public SCRATCHHttpOperation<Cart> addProductToCart(String cartId, String scope, AddProductToCartRequest request);

    public SCRATCHHttpOperation<Cart> bulkAddToCart(String scope, String customerId, String cartName, BulkAddToCartRequest request);
}
