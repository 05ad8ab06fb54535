/*
 * Stands in for a shopping list known only by an id and a name: it reports zero items, no cart,
 * not a favourite and isPlaceholder true. Equality matches another placeholder by id, or a
 * ShoppingListViewDataImpl whose cart name equals this id. compareTo puts this list after any
 * shopping cart and otherwise orders by name with a locale collator. isContentDifferent reports a
 * change unless the other list is also a placeholder with the same name.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.Cart;

import java.text.Collator;
import java.util.Objects;

public class PlaceholderShoppingList extends InjectableViewData implements ShoppingListViewData
{
    private final String _id;
    private final String _name;

    public PlaceholderShoppingList(String listId, String listName)
    {
        _id = listId;
        _name = listName;
    }

    public String getId()
    {
        return _id;
    }

    /**
     * getIdentifier and getListId expose the same _id as getId.
     */
    @Override
    public String getIdentifier()
    {
        return _id;
    }

    @Override
    public String getListId()
    {
        return _id;
    }

   @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public int getItemCount()
    {
        return 0;
    }

    @Override
    public boolean isFavorite()
    {
        return false;
    }

    @Override
    public boolean isShoppingCart()
    {
        return false;
    }

    @Override
    public boolean isPlaceholder()
    {
        return true;
    }

    @Override
    public boolean isContentDifferent(ShoppingListViewData shoppingListViewData)
    {
        // A true isPlaceholder is taken to mean the other object is a PlaceholderShoppingList, and
        // it is cast as one; only names are compared, so two placeholders with different ids but
        // the same name count as unchanged.
        if (shoppingListViewData.isPlaceholder())
        {
            PlaceholderShoppingList otherPlaceholderShoppingListViewData = (PlaceholderShoppingList) shoppingListViewData;
            return !otherPlaceholderShoppingListViewData.getName().equals(getName());
        }
        return true;
    }

    /**
     * A ShoppingListViewDataImpl counts as equal when its cart name matches this id; any other
     * type besides those two is never equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            if (o instanceof ShoppingListViewDataImpl)
            {
                ShoppingListViewDataImpl shoppingListViewDataImpl = (ShoppingListViewDataImpl) o;
                // The cart's name, not an id field, is matched against this _id.
                return getId().equals(shoppingListViewDataImpl.getCart().name());
            }
            if (o instanceof PlaceholderShoppingList)
            {
                PlaceholderShoppingList placeholderShoppingList = (PlaceholderShoppingList) o;
                return placeholderShoppingList.getId().equals(getId());
            }
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(_id, _name);
    }

    @Override
    public int compareTo(ShoppingListViewData shoppingListViewData)
    {
        // Returning 1 places this placeholder after any shopping cart, whatever the names.
        if(shoppingListViewData.isShoppingCart())
        {
            return 1;
        }
        else
        {
            // Null names become empty strings so the collator never receives null.
            String name = (getName() != null) ? getName() : "";
            String anotherName = (shoppingListViewData.getName() != null) ? shoppingListViewData.getName() : "";

            Collator collator = Collator.getInstance();
            // PRIMARY strength compares base letters only, so in most locales "Épicerie" and
            // "epicerie" compare as 0.
            collator.setStrength(Collator.PRIMARY);
            return collator.compare(name, anotherName);
        }
    }

    @Override
    public String toString()
    {
        return "PlaceholderShoppingList{" +
                "id='" + _id + '\'' +
                ", name='" + _name + '\'' +
                '}';
    }

    @Override
    public Cart getCart()
    {
        // No cart backs a placeholder; this always returns null.
        return null;
    }
}
