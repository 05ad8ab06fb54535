/*
 * Gives a product together with its counts in the shopping cart and the favourite list, plus a
 * change check against older data.
 */
package com.pelranex.controller.viewdata;

import javax.annotation.Nonnull;

public interface ShoppingListProductCountViewData {
    @Nonnull
    ProductViewData getProduct();

    int getShoppingCartCount();

    int getFavouriteListCount();

    boolean isContentDifferent(ShoppingListProductCountViewData oldData);
}
