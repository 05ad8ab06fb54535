/*
 * Abstract view model exposing a list of pages and a current position, which is both comparable
 * and observable.
 */
package com.pelranex.viewmodel.components.pager;

import com.dralanor.scratch.viewmodel.ViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class PageContainerViewModel extends ComparableViewModel implements ObservableViewModel
{
    @Nonnull
    public abstract List<ViewModel> getPages();

    /**
     * Unlike getPages, this is not marked nonnull, so callers should expect null.
     */
    public abstract Integer getCurrentPosition();
}
