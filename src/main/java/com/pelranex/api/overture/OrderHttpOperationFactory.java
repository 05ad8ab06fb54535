/*
 * Declares the order operations an implementation supplies: completing checkout for an order,
 * customer and store, fetching one order, listing previous orders, and completing checkout with
 * online payment using a customer token. Only the online-payment method returns the narrower
 * SCRATCHHttpOperation, while the others return SCRATCHOperation.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.CompleteCheckoutMobileRequest;
import com.pelranex.model.CompleteCheckoutRequest;
import com.pelranex.model.CompleteCheckoutResponse;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.Order;
import com.pelranex.model.PreviousOrdersResponse;

public interface OrderHttpOperationFactory {
	SCRATCHOperation<Order> completeCheckout(String orderId,
                                             String customerId, String storeId,
                                             CompleteCheckoutRequest request);
	
	SCRATCHOperation<Order> getOrder(String orderId);

	SCRATCHOperation<PreviousOrdersResponse> getPreviousOrders(GetPreviousOrdersRequest request);
	
	SCRATCHHttpOperation<CompleteCheckoutResponse> completeCheckoutWithOnlinePayment(String customerToken,
                                                                                     CompleteCheckoutMobileRequest request);
}
