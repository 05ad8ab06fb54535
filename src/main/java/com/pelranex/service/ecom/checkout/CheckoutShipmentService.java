/*
 * Declares the shipment steps of checkout: changing the fulfillment method, moving a cart to
 * another store with its fulfillment method and address, and starting the shipment, each emitting
 * an operation result.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;

public interface CheckoutShipmentService {

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(FulfillmentMethod fulfillmentMethod);

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(Cart cart, String storeId, FulfillmentMethod fulfillmentMethod, Address address);

    SCRATCHObservable<SCRATCHOperationResult<Void>> initiateShipment();
}
