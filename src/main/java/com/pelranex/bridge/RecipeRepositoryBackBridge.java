/*
 * Declares the recipe data a repository bridge supplies, each as an observable of state data:
 * weekly recipe summaries, weekly menu summaries, full details for one recipe id, and detailed
 * recipes for a given meal-planner period.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeSummaryOverture;

import java.util.List;

import javax.annotation.Nonnull;

public interface RecipeRepositoryBackBridge {
    @Nonnull
    SCRATCHObservable<SCRATCHStateData<List<RecipeSummaryOverture>>> getRecipesOfTheWeek();

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<List<RecipeSummaryOverture>>> getWeeklyMenu();

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<RecipeOverture>> getRecipeDetails(@Nonnull String recipeId);

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<List<RecipeOverture.Detail>>> getRecipesForMealPlanner(@Nonnull MealPlannerPeriodCore mealPlannerPeriod);
}
