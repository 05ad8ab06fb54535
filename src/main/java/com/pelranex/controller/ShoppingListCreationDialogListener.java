/*
 * Callback from the list creation dialog: it receives the non-null created list, or a cancel
 * signal.
 */
package com.pelranex.controller;

import com.pelranex.controller.viewdata.ShoppingListViewData;

import javax.annotation.Nonnull;

public interface ShoppingListCreationDialogListener {
    void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingList);
    void onDialogCanceled();
}
