/*
 * A cart operation that receives its cart through setCart after construction, the way
 * CreatePaymentOvertureOperation reads it while running.
 */
package com.pelranex.service.shoppingcart;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CartSerialOperation extends SCRATCHOperation<Cart> {
    void setCart(Cart cart);
}
