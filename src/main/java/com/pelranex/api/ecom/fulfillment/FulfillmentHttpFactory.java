/*
 * Declares two fulfillment calls: the methods available to one customer's named cart, and the list
 * of fulfillment method type names.
 */
package com.pelranex.api.ecom.fulfillment;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.List;

public interface FulfillmentHttpFactory {
    SCRATCHOperation<List<FulfillmentMethod>> getFulfillmentMethods(String customerId, String cartName, GetFulfillmentMethodsRequest getFulfillmentMethodsRequest);

    SCRATCHOperation<List<String>> getAvailableFulfillmentMethods();
}
