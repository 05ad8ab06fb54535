/*
 * Read-only view of a mobile checkout request's culture, cart and customer.
 */
package com.pelranex.model;

public interface CompleteCheckoutMobileRequest {
    String cultureName();

    String cartName();

    String customerId();

}
