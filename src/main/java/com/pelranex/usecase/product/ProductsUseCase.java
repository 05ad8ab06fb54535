package com.pelranex.usecase.product;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductsViewData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The query view data must be non-null; results come only through the returned promise.
 */
@ParametersAreNonnullByDefault
public interface ProductsUseCase {
    /**
     * Create a promise for the displayed products
     *
     * @param productQueryViewData the query describing the products to fetch
     * @return the promise that will resolve to the ProductsViewData to display
     */
    @Nonnull
    SCRATCHPromise<ProductsViewData> fetchProducts(ProductQueryViewData productQueryViewData);
}
