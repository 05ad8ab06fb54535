/*
 * Narrows the grid screen navigation view model to recipe cell navigation delegates.
 */
package com.pelranex.viewmodel.recipe.list;

import com.pelranex.viewmodel.GridScreenNavigationViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;

public abstract class RecipeListViewModel extends GridScreenNavigationViewModel<RecipeCellNavigationDelegate> {

}
