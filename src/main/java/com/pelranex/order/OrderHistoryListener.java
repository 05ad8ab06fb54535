/*
 * A callback through which the order history adapters report a tapped order.
 */
package com.pelranex.order;

import com.pelranex.controller.viewdata.OrderViewData;

public interface OrderHistoryListener {
    void onOrderClicked(OrderViewData orderViewData);
}
