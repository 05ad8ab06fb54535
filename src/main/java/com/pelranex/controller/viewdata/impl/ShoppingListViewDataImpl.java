/*
 * Presents one cart as an entry in a list of shopping lists. The display name and item count are
 * computed once in the constructor through CartUtil and kept, while the id, list id, shopping-cart
 * flag and favourite flag are read from the cart on each call. compareTo puts the shopping cart
 * before other lists and orders the rest by name. Equality matches carts by name and hands
 * comparisons with a PlaceholderShoppingList to the placeholder.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.Cart;
import com.pelranex.util.CartUtil;

import java.text.Collator;
import java.util.Optional;

import javax.annotation.Nonnull;

public class ShoppingListViewDataImpl extends InjectableViewData implements ShoppingListViewData {
    transient LocalizedStringSource localizedStringSource;

    private final Cart cart;
    private final String name;
    private final int itemCount;

    public ShoppingListViewDataImpl(@Nonnull Cart cart) {
        // @Nonnull is not checked at run time, so a null cart is rejected here explicitly.
        if (cart == null) {
            throw new IllegalArgumentException("Should never create a ShoppingListViewDataImpl with a null cart");
        }

        this.cart = cart;
        // A null name from CartUtil becomes an empty string, so getName never returns null for
        // this class.
        this.name = Optional.ofNullable(CartUtil.getCartName(cart, localizedStringSource)).orElse("");
        // The count is captured once; later changes to the cart do not change getItemCount.
        this.itemCount = CartUtil.getShoppingListItemCount(cart);
    }

    @Override
    public String getIdentifier() {
        return cart.id();
    }

    @Override
    public String getListId() {
        return cart.name();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public boolean isContentDifferent(ShoppingListViewData shoppingListViewData) {
        // A placeholder always counts as different, so it is always replaced by real data.
        return (shoppingListViewData instanceof PlaceholderShoppingList ||
                !contentEquals(shoppingListViewData));
    }

    @Override
    public boolean isShoppingCart() {
        return cart.isShoppingCart();
    }

    private boolean contentEquals(ShoppingListViewData b) {
        boolean result = getItemCount() == b.getItemCount() && isFavorite() == b.isFavorite();

        if (getName() != null) {
            result = result && getName().equals(b.getName());
        } else if (b.getName() == null) {
            return result;
        } else {
            result = result && b.getName().equals(getName());
        }

        return result;
    }

    @Override
    public Cart getCart() {
        return cart;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // Lets the placeholder's equals decide, so both directions of comparison give the same
        // answer.
        if (o instanceof PlaceholderShoppingList) {
            return ((PlaceholderShoppingList)o).equals(this);
        }

        if (getClass() != o.getClass()) return false;

        ShoppingListViewDataImpl that = (ShoppingListViewDataImpl)o;

        if (cart != null && that.cart != null) {
            // With both carts present, lists are equal when their cart names match, including both
            // names being null.
            return !(cart.name() != null ? !cart.name().equals(that.cart.name()) : that.cart.name() != null);
        } else {
            return cart != that.cart;
        }
    }

    @Override
    public int hashCode() {
        return cart != null ? cart.hashCode() : 0;
    }

    @Override
    public int compareTo(ShoppingListViewData other) {
        // The shopping cart sorts ahead of every other list; names decide only between two
        // ordinary lists.
        if (other.isShoppingCart()) {
            return 1;
        } else if (isShoppingCart()) {
            return -1;
        }

        String self = getName() != null ? getName() : "";
        String that = other.getName() != null ? other.getName() : "";

        Collator collator = Collator.getInstance();
        // Uses the default locale; primary strength also treats accented and unaccented letters
        // alike, so "Épicerie" and "epicerie" compare as equal.
        collator.setStrength(Collator.PRIMARY); // Ignore case
        return collator.compare(self, that);
    }

    @Override
    public String toString() {
        return "ShoppingListViewDataImpl{" +
                "name='" + name + '\'' +
                ", itemCount=" + itemCount +
                '}';
    }

    @Override
    public boolean isFavorite() {
        return cart.isFavourite();
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }
}
