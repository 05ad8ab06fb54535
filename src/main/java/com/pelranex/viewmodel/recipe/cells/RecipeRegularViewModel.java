/*
 * Declares the read side of a regular recipe cell, leaving the three getters abstract for
 * RecipeRegularViewModelBase to serve from its delegate; comparison, observation and the tap come
 * from the extended class and the interfaces.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

/**
 * A recipe cell of a grid or carousel: title, picture and quick facts; tapping it opens the
 * recipe.
 */
public abstract class RecipeRegularViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {
    public abstract LabelViewModel getTitle();
    public abstract ImageURIViewModel getImage();
    public abstract RecipeQuickInfosViewModel getQuickInfos();
}
