/*
 * Immutable holder for one footer row. The constructor stores its values as given, and the getters
 * promise non-null results, so callers must pass a non-null title and amount.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData;

import javax.annotation.Nonnull;

public class ShoppingCartFooterLineViewDataImpl implements ShoppingCartFooterLineViewData {

    private final String title;
    private final String amount;
    /**
     * Returned as stored. In the totals reader, only the item count row and the total row are
     * built with this set to true.
     */
    private final boolean isSticky;

    public ShoppingCartFooterLineViewDataImpl(String title, String amount, boolean isSticky) {
        this.title = title;
        this.amount = amount;
        this.isSticky = isSticky;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public boolean isSticky() {
        return isSticky;
    }
}
