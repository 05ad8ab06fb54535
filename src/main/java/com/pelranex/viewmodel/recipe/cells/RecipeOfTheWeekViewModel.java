/*
 * Abstract view model for a recipe-of-the-week card exposing a title label, an image, quick infos
 * and a see-recipe button. It is comparable, observable and tappable through its parent types, and
 * subclasses supply every getter.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

@SuppressWarnings("unused")
public abstract class RecipeOfTheWeekViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {
    public abstract LabelViewModel getTitle();
    public abstract ImageURIViewModel getImage();
    public abstract RecipeQuickInfosViewModel getQuickInfos();
    public abstract ButtonViewModel getSeeRecipeButton();
}
