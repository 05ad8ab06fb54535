/*
 * Navigation contract for recipe cells: it hands over a route to recipe details plus an optional
 * extra value, which may be null.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface RecipeCellNavigationDelegate extends ScreenNavigationDelegate {
    void navigateToRecipeDetails(SCRATCHRoute route, @Nullable Object extraNullable);
}
