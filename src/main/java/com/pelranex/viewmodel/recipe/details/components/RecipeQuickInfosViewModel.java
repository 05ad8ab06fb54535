/*
 * Read-only contract for the quick-facts row: the three facts are RecipeQuickInfoViewModel
 * instances, each with its own hidden flag, and the two separators are exposed only as plain
 * ComponentViewModel.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

/**
 * The recipe's quick facts shown in one row: preparation time, cook time and servings, with a
 * separator between each two.
 */
public interface RecipeQuickInfosViewModel extends ObservableViewModel, ComponentViewModel {

    RecipeQuickInfoViewModel getPreparationTime();

    RecipeQuickInfoViewModel getCookTime();

    RecipeQuickInfoViewModel getServings();

    ComponentViewModel getFirstSeparator();

    ComponentViewModel getSecondSeparator();
}
