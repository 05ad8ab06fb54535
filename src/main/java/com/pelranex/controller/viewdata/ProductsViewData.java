/*
 * Wraps a non-null list of product view data.
 */
package com.pelranex.controller.viewdata;

import java.util.List;

import javax.annotation.Nonnull;

public interface ProductsViewData {
    @Nonnull
    List<ProductViewData> getProducts();
}
