/*
 * Supplies a new ProductQueryViewDataImpl, built with its no-argument constructor and wrapped with
 * SCRATCHPromise.resolved.
 */
package com.pelranex.usecase.product.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.impl.ProductQueryViewDataImpl;
import com.pelranex.usecase.product.ProductQueryUseCase;

import javax.annotation.Nonnull;

public class ProductQueryUseCaseOverture implements ProductQueryUseCase {
    public ProductQueryUseCaseOverture() {
    }

    @Override
    @Nonnull
    public SCRATCHPromise<ProductQueryViewData> createProductQuery() {
        // A new object is built for every call, so changes made to one returned query are never
        // seen through another.
        return SCRATCHPromise.resolved(new ProductQueryViewDataImpl());
    }
}
