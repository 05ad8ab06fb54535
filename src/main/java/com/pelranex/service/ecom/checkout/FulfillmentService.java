/*
 * Declares one lookup of the available fulfillment methods, emitted as an observable operation
 * result.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.List;

public interface FulfillmentService {

    SCRATCHObservable<SCRATCHOperationResult<List<FulfillmentMethod>>> getFulfillmentMethods();
}
