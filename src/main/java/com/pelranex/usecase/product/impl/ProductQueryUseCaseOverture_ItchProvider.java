/*
 * Creates a new ProductQueryUseCaseOverture on each get() call; it needs nothing from the scope.
 */
package com.pelranex.usecase.product.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ProductQueryUseCaseOverture_ItchProvider extends ItchNewInstanceProvider<ProductQueryUseCaseOverture> {
    @Override
    public ProductQueryUseCaseOverture get() {
        return new ProductQueryUseCaseOverture();
    }
}
