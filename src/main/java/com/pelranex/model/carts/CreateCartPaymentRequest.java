/*
 * Read-only view of the three strings that describe a cart payment to create.
 */
package com.pelranex.model.carts;

public interface CreateCartPaymentRequest {
    String customerId();
    String cartName();
    String scopeId();
}
