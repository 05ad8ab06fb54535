package com.pelranex.viewmodel.recipe.list.provider;

import com.pelranex.viewmodel.provider.ScreenContentProvider;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;

/**
 * Provides content for the recipe list screen.
 */
public interface RecipeListContentProvider extends ScreenContentProvider<RecipeCellNavigationDelegate> {
}
