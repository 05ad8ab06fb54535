/*
 * Abstract contract for one section of a grid: an optional identifier, a non-null list of cells,
 * and a Type saying whether the section is a header, a section title or a block of items.
 */
package com.pelranex.viewmodel.components.grid;

import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class GridSectionViewModel implements ObservableViewModel {

    @ParametersAreNonnullByDefault
    public enum Type {
        HEADER,
        SECTION_TITLE,
        ITEMS
    }

    @Nullable
    public abstract String getIdentifier();

    @Nonnull
    public abstract List<ComparableViewModel> getCells();

    @Nonnull
    public abstract GridSectionViewModel.Type getType();
}
