/*
 * Orders look-up values in ascending sort order.
 */
package com.pelranex.controller.impl.operations;

import com.pelranex.model.LookUpResponse;

import java.io.Serializable;
import java.util.Comparator;

public class LookUpSortOrderComparator implements Serializable, Comparator<LookUpResponse.LookUpValue> {
    @Override
    public int compare(LookUpResponse.LookUpValue value1, LookUpResponse.LookUpValue value2) {
        // The result is negative when value1 sorts first. For example, 2 - 5 = -3 puts value1
        // before value2, and equal orders give 0.
        return value1.sortOrder() - value2.sortOrder();
    }
}
