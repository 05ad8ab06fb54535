/*
 * Declares the recipe reads. Each get method returns a flow of DataState that carries either data
 * or a Throwable. The suspend refresh methods return nothing and pair with the weekly menu and
 * meal planner reads.
 */
package com.pelranex.common.recipes

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.recipes.model.RecipeDetails
import com.pelranex.common.recipes.model.RecipeSummary
import kotlinx.coroutines.flow.Flow

interface RecipeRepository {

    fun getRecipesOfTheWeek(): Flow<DataState<List<RecipeSummary>, Throwable>>

    fun getWeeklyMenu(): Flow<DataState<List<RecipeSummary>, Throwable>>

    suspend fun refreshWeeklyMenu()

    /**
     * Unlike the data source, this takes no locale, so an implementation must supply one itself.
     */
    fun getRecipeDetails(
        recipeId: String
    ): Flow<DataState<RecipeDetails, Throwable>>

    fun getRecipesForMealPlanner(
        period: MealPlannerPeriod
    ): Flow<DataState<List<RecipeDetails.Details>, Throwable>>

    suspend fun refreshRecipesForMealPlanner(period: MealPlannerPeriod)
}
