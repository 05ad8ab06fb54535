/*
 * Pairs a display name with the ShoppingListDetailViewData.SortField it selects.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

public interface ShoppingListDetailSortFieldViewData extends Serializable {
    String getDisplayName();

    ShoppingListDetailViewData.SortField getAssociatedSortField();
}
