/*
 * Read-only accessors for cart, customer, payment provider and scope identifiers.
 */
package com.pelranex.api.ecom.payment.online;

public interface GetSavedCardsRequest {
    String cartName();

    String customerId();

    String paymentProviderName();

    String scopeId();
}
