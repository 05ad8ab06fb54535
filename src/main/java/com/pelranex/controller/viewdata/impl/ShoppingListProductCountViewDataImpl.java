/*
 * Pairs a product with its count in the shopping cart, its count in a favourite list and that
 * list's name, as an immutable value for display. equals and hashCode key on the product alone, so
 * two entries for the same product are equal even when their counts differ. isContentDifferent
 * compares all four fields to decide whether a displayed entry must be refreshed.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;

import javax.annotation.Nonnull;

public class ShoppingListProductCountViewDataImpl implements ShoppingListProductCountViewData {

    private final ProductViewData product;
    private final int shoppingCartCount;
    private final int favouriteListCount;
    private final String favouriteListName;

    public ShoppingListProductCountViewDataImpl(ProductViewData product, int shoppingCartCount, int favouriteListCount, String favouriteListName) {
        this.product = product;
        this.shoppingCartCount = shoppingCartCount;
        this.favouriteListCount = favouriteListCount;
        this.favouriteListName = favouriteListName;
    }

    @Nonnull
    @Override
    public ProductViewData getProduct() {
        return product;
    }

    @Override
    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    @Override
    public int getFavouriteListCount() {
        return favouriteListCount;
    }

    @Override
    public boolean isContentDifferent(ShoppingListProductCountViewData value) {
        // The same instance is never different; null or another class always is.
        if (this == value) return false;
        if (value == null || getClass() != value.getClass()) return true;

        ShoppingListProductCountViewDataImpl that = (ShoppingListProductCountViewDataImpl)value;

        if (shoppingCartCount != that.shoppingCartCount) return true;
        if (favouriteListCount != that.favouriteListCount) return true;
        // Product and list name are compared null-safely: both null counts as the same, exactly
        // one null as different.
        if (product != null ? !product.equals(that.product) : that.product != null) return true;
        return favouriteListName != null ? !favouriteListName.equals(that.favouriteListName) : that.favouriteListName != null;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingListProductCountViewDataImpl that = (ShoppingListProductCountViewDataImpl)o;
        return product.equals(that.product);
    }

    @Override
    public int hashCode() {
        return product.hashCode();
    }
}
