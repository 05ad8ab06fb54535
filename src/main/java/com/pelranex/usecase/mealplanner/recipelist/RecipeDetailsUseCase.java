/*
 * Declares a lookup that, for a recipe id string, observes that recipe's view data wrapped in
 * state data.
 */
package com.pelranex.usecase.mealplanner.recipelist;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.controller.viewdata.RecipeViewDataCore;

public interface RecipeDetailsUseCase {

    SCRATCHObservable<SCRATCHStateData<RecipeViewDataCore>> recipeDetails(String recipeId);
}
