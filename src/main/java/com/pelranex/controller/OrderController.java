/*
 * Order history contract: past orders grouped for display, one order's detail by order number, and
 * the price validity worked out from that detail.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;

import java.util.List;

public interface OrderController {

    /**
     * limit caps how many past orders are requested; no range is enforced here.
     */
    SCRATCHObservable<CallbackResultViewData<List<OrderGroupViewData>>> getPastOrders(int limit);

    SCRATCHObservable<CallbackResultViewData<OrderDetailViewData>> getOrderDetail(String orderNumber);

    PriceValidityViewData getPriceValidityViewData(OrderDetailViewData orderDetail);
}
