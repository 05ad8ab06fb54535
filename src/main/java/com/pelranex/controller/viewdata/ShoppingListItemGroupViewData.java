/*
 * Groups shopping list items under a name and category id, with a warning text and icon.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.resources.PelranexImageResource;

import java.io.Serializable;
import java.util.List;

/**
 * Extends the raw Comparable, so compareTo accepts any Object and the ordering between groups is
 * left to the implementations.
 */
public interface ShoppingListItemGroupViewData extends Serializable, Comparable {
    String getName();

    List<ShoppingListItemViewData> getShoppingListItems();

    String getCategoryId();

    String getWarning();

    PelranexImageResource getWarningIcon();

    boolean isContentDifferent(ShoppingListItemGroupViewData oldData);
}
