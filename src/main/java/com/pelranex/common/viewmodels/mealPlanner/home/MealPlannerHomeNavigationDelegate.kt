/*
 * Declares the four destinations the meal planner home can request on top of
 * BaseNavigationDelegate; each one receives the route that triggered it, wrapped in
 * MealPlannerHomeNavigationData.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface MealPlannerHomeNavigationDelegate : BaseNavigationDelegate {

    fun navigateToMealPlannerCarousel(data: MealPlannerHomeNavigationData)

    fun navigateToMealPlannerRecipeDetails(data: MealPlannerHomeNavigationData)

    fun navigateToMealPlannerRecipeList(data: MealPlannerHomeNavigationData)

    fun navigateToMealPlannerOnboarding(data: MealPlannerHomeNavigationData)
}
