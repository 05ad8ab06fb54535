/*
 * Supplies a new DetailProductCellViewModelImpl on each get() call through the Itch provider
 * mechanism.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class DetailProductCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<DetailProductCellViewModelImpl> {
    @Override
    public DetailProductCellViewModelImpl get() {
        return new DetailProductCellViewModelImpl();
    }
}
