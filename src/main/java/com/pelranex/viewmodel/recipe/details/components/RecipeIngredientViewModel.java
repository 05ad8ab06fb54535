/*
 * Declares an observable view model for one ingredient, exposing its checkbox view model and a
 * keywords string, neither marked nonnull.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

public interface RecipeIngredientViewModel
    extends ObservableViewModel {

    CheckboxViewModel getCheckbox();

    String getKeywords();

}
