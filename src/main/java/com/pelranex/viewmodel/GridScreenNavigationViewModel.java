/*
 * Base for screen view models that show a grid together with an optional error view and an
 * optional empty placeholder. When either overlay is shown, the grid is hidden, and the other way
 * round. Subclasses supply the three components. The helpers cast them to their base classes to
 * set hidden flags, so a subclass must return instances of those classes.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModelBase;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GridScreenNavigationViewModel<ND extends ScreenNavigationDelegate> extends ScreenNavigationViewModel<ND> {

    /**
     * Casts the grid to GridViewModelBase, so getGrid must return that type or this throws.
     */
    protected void setGridHidden(boolean boolValue) {
        ((GridViewModelBase) getGrid()).setIsHidden(boolValue);
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean shouldShowErrorOnEmpty() {
        return false;
    }

    @Nonnull
    abstract public GridViewModel getGrid();

    @Nullable
    abstract public ComponentViewModel getEmptyGridPlaceholderView();

    @Nullable
    abstract public GridErrorViewModel getGridErrorView();

    /**
     * When a grid error view exists, the message is not passed to the parent. Only screens without
     * an error view use the parent's message display.
     */
    @Override
    public void showErrorMessage(@Nonnull String errorMessage) {
        if (getGridErrorView() == null) {
            super.showErrorMessage(errorMessage);
        }
    }

    public void showErrorView() {
        GridErrorViewModelBase gridErrorViewModel = (GridErrorViewModelBase) getGridErrorView();
        // With no error view, the grid's visibility is left unchanged.
        if (gridErrorViewModel != null) {
            setGridHidden(true);
            gridErrorViewModel.setIsHidden(false);
        }
    }

    public void hideErrorView() {
        GridErrorViewModelBase gridErrorViewModel = (GridErrorViewModelBase) getGridErrorView();
        if (gridErrorViewModel != null) {
            setGridHidden(false);
            gridErrorViewModel.setIsHidden(true);
        }
    }

    public void showEmptyGridPlaceholder() {

        setEmptyGridPlaceholderHidden(false);
    }

    public void hideEmptyGridPlaceholder() {

        setEmptyGridPlaceholderHidden(true);
    }

    /**
     * Grid visibility is always the opposite of the placeholder's: passing false shows the
     * placeholder and hides the grid. Nothing happens if there is no placeholder. isHidden must
     * not be null, since negating it unboxes it.
     */
    public void setEmptyGridPlaceholderHidden(Boolean isHidden) {

        ComponentViewModelBase view = (ComponentViewModelBase) getEmptyGridPlaceholderView();
        if (view != null) {
            setGridHidden(!isHidden);
            view.setIsHidden(isHidden);
        }
    }
}
