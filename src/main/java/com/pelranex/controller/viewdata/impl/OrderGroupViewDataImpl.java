/*
 * Mutable group of order view data under one name. Orders are appended through addOrderViewData or
 * the second constructor, and the list is returned as is, not copied.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.OrderViewData;

import java.util.ArrayList;
import java.util.List;

public class OrderGroupViewDataImpl implements OrderGroupViewData {
    private final String groupName;
    private final List<OrderViewData> viewDataList = new ArrayList<>();

    public OrderGroupViewDataImpl(String groupName) {
        this.groupName = groupName;
    }

    public OrderGroupViewDataImpl(String groupName, OrderViewDataImpl orderViewData) {
        // Chains to the name-only constructor so the group name is set before the first order is
        // added.
        this(groupName);
        viewDataList.add(orderViewData);
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public List<OrderViewData> getOrderViewDataList() {
        return viewDataList;
    }

    public void addOrderViewData(OrderViewData orderViewData) {
        viewDataList.add(orderViewData);
    }

}
