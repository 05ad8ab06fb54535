/*
 * Read-only request body for fetching a cart's fulfillment methods.
 */
package com.pelranex.api.ecom.fulfillment;

public interface GetFulfillmentMethodsRequest {
    String customerId();

    String cartName();

    String scopeId();
}
