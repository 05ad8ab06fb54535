/*
 * Declares checkout completion that promises the resulting order.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.model.Order;

public interface OrderService {

    SCRATCHPromise<Order> completeCheckout();
}
