/*
 * Supplies the Itch scope with a new GridSectionCellViewModelImpl, built with its no-argument
 * constructor, on each get call.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class GridSectionCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<GridSectionCellViewModelImpl> {
    public GridSectionCellViewModelImpl get() {
        return new GridSectionCellViewModelImpl();
    }
}
