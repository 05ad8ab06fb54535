/*
 * Abstract contract for a grid component: its flat list of cells, its sections, whether more data
 * exists or is currently loading, and an optional action that loads more.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GridViewModel implements ComponentViewModel {

    @Nonnull
    public abstract List<ComparableViewModel> getCells();

    @Nonnull
    public abstract List<GridSectionViewModel> getSections();

    /**
     * This and isLoadingMoreData return a boxed Boolean rather than a primitive, so callers must
     * handle a possible null before unboxing.
     */
    public abstract Boolean hasMore();

    public abstract Boolean isLoadingMoreData();

    @Nullable
    public abstract Action getLoadMoreAction();
}
