/*
 * Describes a shopping list: its ids, name, favorite, placeholder and cart flags, the backing Cart
 * and its item count. Lists are Comparable to each other, and isContentDifferent checks against an
 * older instance.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.model.Cart;

import java.io.Serializable;

public interface ShoppingListViewData extends Serializable, Comparable<ShoppingListViewData> {
    String getListId();

    String getIdentifier();

    String getName();

    boolean isFavorite();

    boolean isPlaceholder();

    boolean isShoppingCart();

    Cart getCart();

    int getItemCount();

    boolean isContentDifferent(ShoppingListViewData oldData);
}
