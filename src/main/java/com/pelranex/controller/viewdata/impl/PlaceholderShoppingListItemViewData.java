/*
 * Represents a shopping-list item that has only a display name: it carries no product view data
 * and is never checked. Equality requires the exact same class and an equal display name.
 * isContentDifferent is simply the negation of equals.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;

import java.util.Objects;

public class PlaceholderShoppingListItemViewData implements ShoppingListItemViewData
{
    private final String _displayName;

    public PlaceholderShoppingListItemViewData(String displayName)
    {
        _displayName = displayName;
    }

    @Override
    public boolean isContentDifferent(ShoppingListItemViewData shoppingListItemViewData)
    {
        // Any object that is not an equal placeholder, including a real item or null, counts as
        // different.
        return !equals(shoppingListItemViewData);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        PlaceholderShoppingListItemViewData that = (PlaceholderShoppingListItemViewData) o;
        return Objects.equals(_displayName, that._displayName);
    }

    @Override
    public int hashCode()
    {
        // Hashes only the display name, the single field equals compares.
        return _displayName.hashCode();
    }

    @Override
    public ShoppingListItemProductViewData getProductViewData()
    {
        return null;
    }

    @Override
    public boolean isChecked()
    {
        return false;
    }
}
