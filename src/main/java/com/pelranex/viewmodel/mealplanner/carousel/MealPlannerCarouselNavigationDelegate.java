/*
 * Navigation callbacks for the meal planner carousel, adding dismissal and a route-based move to
 * preferences on top of recipe cell navigation.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MealPlannerCarouselNavigationDelegate extends RecipeCellNavigationDelegate {
    void dismiss();

    void navigateToPreferences(SCRATCHRoute route);
}
