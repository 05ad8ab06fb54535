package com.pelranex.usecase.product;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.viewdata.ProductQueryViewData;

import javax.annotation.Nonnull;

/**
 * No input is taken; the query starts empty and callers fill it before fetching products.
 */
public interface ProductQueryUseCase {
    /**
     * Create a ProductQuery to use to display one or more products
     *
     * @return the promise that will resolve to the ProductQuery to display
     */
    @Nonnull
    SCRATCHPromise<ProductQueryViewData> createProductQuery();
}
