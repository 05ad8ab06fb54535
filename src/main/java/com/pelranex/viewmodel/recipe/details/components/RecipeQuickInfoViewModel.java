/*
 * Read-only contract for one quick fact that declares only getters; the isHidden flag that
 * RecipeQuickInfoViewModelBase overrides comes from an inherited interface, not from here.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

/**
 * One quick fact of a recipe: an icon and its quantity text, hidden when the fact is unknown.
 */
public interface RecipeQuickInfoViewModel extends ObservableViewModel, ComponentViewModel {

    ImageViewModel getIcon();

    LabelViewModel getQuantity();
}
