/*
 * Groups a list of orders under a display name.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;
import java.util.List;

public interface OrderGroupViewData extends Serializable {

    List<OrderViewData> getOrderViewDataList();

    String getGroupName();
}
