/*
 * Serializable, read-only view data for one footer row: a display title, an already formatted
 * amount and a sticky flag.
 */
package com.pelranex.presenter.shoppinglists;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface ShoppingCartFooterLineViewData extends Serializable {
    @Nonnull
    String getTitle();

    @Nonnull
    String getAmount();

    boolean isSticky();
}
