/*
 * Pairs a checked state with the item's product data, and compares itself with earlier data.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

public interface ShoppingListItemViewData extends Serializable {
    boolean isChecked();

    ShoppingListItemProductViewData getProductViewData();

    boolean isContentDifferent(ShoppingListItemViewData oldData);
}
