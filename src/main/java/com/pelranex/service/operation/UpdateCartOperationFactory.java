/*
 * Creates the follow-up operation for a cart produced by an earlier operation.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;

public interface UpdateCartOperationFactory {
    SCRATCHOperation<Cart> makeUpdateCartOperation(Cart cart);
}
