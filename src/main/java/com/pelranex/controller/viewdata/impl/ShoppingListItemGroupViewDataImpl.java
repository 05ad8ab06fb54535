/*
 * Holds one named group of shopping-list items for display, with a category id, a warning text and
 * a fixed warning icon. Groups are ordered by name with a locale collator and compared for display
 * changes item by item. Two groups are equal when name, warning, icon and items all match.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.resources.PelranexImageResource;

import java.text.Collator;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class ShoppingListItemGroupViewDataImpl implements ShoppingListItemGroupViewData {

    private final String name;
    private final String categoryId;
    private final String warning;
    private final List<ShoppingListItemViewData> shoppingListItems;

    public ShoppingListItemGroupViewDataImpl(@Nonnull String name, @Nonnull String categoryId, @Nonnull String warning, @Nonnull List<ShoppingListItemViewData> shoppingListItems) {
        this.name = name;
        this.categoryId = categoryId;
        this.warning = warning;
        this.shoppingListItems = shoppingListItems;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getWarning() {
        return warning;
    }

    @Override
    public PelranexImageResource getWarningIcon()
    {
        // The same icon is returned for every group, whatever its warning.
        return PelranexImageResource.ICON_KEYWORDS_WARNING;
    }

    @Override
    public List<ShoppingListItemViewData> getShoppingListItems() {
        return shoppingListItems;
    }

    @Override
    public boolean isContentDifferent(ShoppingListItemGroupViewData other) {
        boolean isDifferent = false;
        // Different sizes are reported as different at once. Otherwise each item is checked
        // against the item at the same index, stopping at the first difference.
        if (shoppingListItems.size() != other.getShoppingListItems().size()) {
            isDifferent = true;
        } else {
            for (int i = 0; i < shoppingListItems.size(); i++) {
                if (shoppingListItems.get(i).isContentDifferent(other.getShoppingListItems().get(i))) {
                    isDifferent = true;
                    break;
                }
            }
        }

        return isDifferent;
    }

    @Override
    public int compareTo(Object another) {
        // The result stays -1 when another is null, either name is null, or the classes differ.
        // Only two present names get a collator comparison.
        int result = -1;

        if (another != null && this.getName() != null) {
            if (this.getClass() == another.getClass()) {
                ShoppingListItemGroupViewDataImpl otherShoppingListItemGroup = (ShoppingListItemGroupViewDataImpl) another;
                if (otherShoppingListItemGroup.getName() != null) {
                    // Case insensitive comparison
                    Collator textComparator = Collator.getInstance();
                    // Primary strength makes "Dairy" and "dairy" compare as 0.
                    textComparator.setStrength(Collator.PRIMARY);
                    result = textComparator.compare(this.getName(), otherShoppingListItemGroup.getName());
                }
            }
        }
        
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        
        if (obj != null) {
            // Requires the exact same class, so a subclass instance is never equal to this one.
            if (obj.getClass() == this.getClass()) {
                ShoppingListItemGroupViewDataImpl otherShoppingListItemGroup = (ShoppingListItemGroupViewDataImpl) obj;
                // categoryId is not compared, so groups that differ only by category id are equal.
                if (this.getName().equals(otherShoppingListItemGroup.getName()) &&
                        this.getWarning().equals(otherShoppingListItemGroup.getWarning()) &&
                        this.getWarningIcon() == otherShoppingListItemGroup.getWarningIcon() &&
                        this.shoppingListItems.equals(otherShoppingListItemGroup.getShoppingListItems())) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // The hash uses name and items, both of which equals compares, so equal groups hash alike.
        return Objects.hash(name, shoppingListItems);
    }
}
