/*
 * Creates a new ProductsUseCaseOverture on each get() call. Its ProductController is resolved from
 * the inherited scope by type, with empty qualifier values.
 */
package com.pelranex.usecase.product.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ProductController;

public final class ProductsUseCaseOverture_ItchProvider extends ItchNewInstanceProvider<ProductsUseCaseOverture> {
    @Override
    public ProductsUseCaseOverture get() {
        return new ProductsUseCaseOverture(
                scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty())
        );
    }
}
