/*
 * Declares the observable view model for one ingredient group: a title label and two lists, one of
 * ingredient checkbox view models and one of HTML labels, all three marked nonnull.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public interface RecipeIngredientGroupViewModel extends ObservableViewModel {

    @Nonnull
    LabelViewModel getTitle();

    @Nonnull
    List<RecipeIngredientViewModel> getIngredientCheckboxes();

    @Nonnull
    List<HtmlLabelViewModel> getIngredientLabels();

}
