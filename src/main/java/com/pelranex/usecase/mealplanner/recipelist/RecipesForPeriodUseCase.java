/*
 * Declares an observable of the recipes in a meal-planner period, as state data holding a list of
 * view data.
 */
package com.pelranex.usecase.mealplanner.recipelist;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface RecipesForPeriodUseCase {

    /**
     * Parameters are nonnull by default; this marks the returned observable as nonnull too.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHStateData<List<RecipeViewDataCore>>> recipesForPeriod(MealPlannerPeriodCore period);
}
