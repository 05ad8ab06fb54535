/*
 * Runs a view model refresh while the shared refreshing flag is held true, so the pull indicator
 * spins until refresh returns.
 */
package com.pelranex.mealplanner.home

import androidx.compose.runtime.MutableState
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModel

internal suspend fun refreshMealPlanner(
    mealPlannerHomeViewModel: MealPlannerHomeViewModel,
    isRefreshing: MutableState<Boolean>,
) {
    isRefreshing.value = true
    mealPlannerHomeViewModel.refresh()
    isRefreshing.value = false
}
