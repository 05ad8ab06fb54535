/*
 * Read-only accessors for a cart, culture, customer, single-use flag and token.
 */
package com.pelranex.api.ecom.payment.online;

public interface AddPaymentTokenRequest {
    String cartName();

    String cultureName();

    String customerId();

    boolean isSingleUseToken();

    String token();
}
