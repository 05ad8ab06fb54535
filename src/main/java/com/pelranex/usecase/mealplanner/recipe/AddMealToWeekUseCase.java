/*
 * Declares the asynchronous operation that adds one recipe to a meal-planner period. It returns a
 * promise that carries no value when it succeeds.
 */
package com.pelranex.usecase.mealplanner.recipe;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface AddMealToWeekUseCase {
    /**
     * The period must not be null, and the recipe identifier is also non-null under the
     * interface's default annotation.
     */
    @Nonnull SCRATCHPromise<SCRATCHNoContent> addMealToWeek(@Nonnull MealPlannerPeriodCore period, String recipeIdentifier);
}
