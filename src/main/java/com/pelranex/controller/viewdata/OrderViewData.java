/*
 * Summarizes one order as display strings and an item count, with a link to its full detail view
 * data.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

public interface OrderViewData extends Serializable {

    String getStoreName();

    String getLocation();

    String getLocationLabel();

    String getDate();

    String getPrice();

    OrderDetailViewData getOrderDetailViewData();

    int getItemCount();
}
