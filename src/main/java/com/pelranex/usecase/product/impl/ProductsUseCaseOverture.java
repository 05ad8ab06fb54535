/*
 * Fetches product-list view data for a query by handing the query to the ProductController given
 * to the constructor. The controller's return value is adapted into a SCRATCHPromise through
 * PromiseHelpers.
 */
package com.pelranex.usecase.product.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.helper.PromiseHelpers;
import com.pelranex.usecase.product.ProductsUseCase;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ProductsUseCaseOverture implements ProductsUseCase {
    private final ProductController productController;

    public ProductsUseCaseOverture(final ProductController productController) {
        this.productController = productController;
    }

    @Override
    @Nonnull
    public SCRATCHPromise<ProductsViewData> fetchProducts(final ProductQueryViewData productQueryViewData) {
        // The query is passed to the controller as is. This class neither reads it nor changes it,
        // so whatever the query holds decides which products come back.
        return PromiseHelpers.promiseFromFirstCallBackResultViewData(productController.getProducts(productQueryViewData));
    }
}
