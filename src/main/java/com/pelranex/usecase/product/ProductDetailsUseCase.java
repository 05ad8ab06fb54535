package com.pelranex.usecase.product;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * All parameters are non-null by default, including the price validity view data, which callers
 * must obtain before fetching by id.
 */
@ParametersAreNonnullByDefault
public interface ProductDetailsUseCase {
    @Nonnull
    SCRATCHPromise<ProductViewData> fetchProductById(String productId, PriceValidityViewData priceValidityViewData);


    /**
     * Create a promise for the product with the given UPC
     *
     * @param productUPC the UPC of the product to fetch
     * @return the promise that will resolve to the ProductViewData to display
     */
    @Nonnull
    SCRATCHPromise<ProductViewData> fetchProductByUPC(String productUPC);


}
