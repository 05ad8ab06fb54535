/*
 * Answers every request for a GridViewModel default with a fresh GridViewModelBase, ignoring the
 * requested subtype and the parameters map.
 */
package com.pelranex.defaults;

import com.dralanor.scratch.model.init.SCRATCHDefaultProvider;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;

import java.util.Collections;
import java.util.Map;

/**
 * Default value of grid fields before their content arrives: a shown grid with no cells, no
 * sections and nothing more to load.
 */
public class DefaultEmptyGridViewModelValue implements SCRATCHDefaultProvider<GridViewModel> {
    @Override
    public <T extends GridViewModel> GridViewModel provide(final Class<T> returnType, final Map<String, Object> parameters) {
        // Built anew on each call, so no two fields share or mutate one default instance.
        GridViewModelBase grid = new GridViewModelBase();
        grid.setCells(Collections.emptyList());
        grid.setSections(Collections.emptyList());
        // Both flags false mean the grid reports neither a load in progress nor further pages.
        grid.setIsLoadingMoreData(false);
        grid.setHasMore(false);
        grid.setIsHidden(false);
        return grid;
    }
}
