/*
 * Navigation callbacks for the recipe-list picker screen; close returns a result route under a key
 * supplied by the caller.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.picker;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MealPlannerRecipeListPickerNavigationDelegate extends ScreenNavigationDelegate {

    void close(String resultKey, SCRATCHRoute data);
}
