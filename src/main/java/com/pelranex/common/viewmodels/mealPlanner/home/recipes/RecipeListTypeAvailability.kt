/*
 * Pairs a list kind with its availability; the defaults mean it is already available, with zero
 * days left and progress 1.0.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.recipes

data class RecipeListTypeAvailability(
    val type: RecipeListType,
    val isAvailable: Boolean = true,
    val remainingDaysUntilAvailable: Int = 0,
    val progressToAvailable: Double = 1.0
)
