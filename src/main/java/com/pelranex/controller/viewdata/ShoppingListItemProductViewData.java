/*
 * Extends a product with shopping-list data: non-null comments, an item count and an optional
 * substitution option.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ShoppingListItemProductViewData extends ProductViewData, Serializable {
    @Nonnull
    String getComments();

    int getItemCount();

    @Nullable
    String getSubstitutionOption();
}
