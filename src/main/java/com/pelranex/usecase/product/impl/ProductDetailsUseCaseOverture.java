/*
 * Fetches one product's view data, by product id or by UPC, from the ProductController given to
 * the constructor. The controller's return value is adapted into a SCRATCHPromise through
 * PromiseHelpers. Both methods follow the same path and differ only in which controller method
 * they call.
 */
package com.pelranex.usecase.product.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.helper.PromiseHelpers;
import com.pelranex.usecase.product.ProductDetailsUseCase;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ProductDetailsUseCaseOverture implements ProductDetailsUseCase {
    private final ProductController productController;

    public ProductDetailsUseCaseOverture(final ProductController productController) {
        this.productController = productController;
    }

    @Nonnull
    @Override
    public SCRATCHPromise<ProductViewData> fetchProductById(String productId, PriceValidityViewData priceValidityViewData) {
        // The price-validity data goes to the controller unchanged. It is required, so the caller
        // must obtain it before fetching a product by id.
        return PromiseHelpers.promiseFromFirstCallBackResultViewData(productController.getProductByProductId(productId, priceValidityViewData));

    }

    @Override
    @Nonnull
    public SCRATCHPromise<ProductViewData> fetchProductByUPC(String productUPC) {
        return PromiseHelpers.promiseFromFirstCallBackResultViewData(productController.getProductByUPC(productUPC));
    }
}
