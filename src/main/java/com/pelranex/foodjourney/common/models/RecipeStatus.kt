/*
 * Serializable pair of flags for meal-plan membership and favourite state.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class RecipeStatus(val isInMealPlan: Boolean, val isFavourite: Boolean)
