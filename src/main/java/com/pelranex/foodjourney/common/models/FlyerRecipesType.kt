/*
 * Serializable enum pairing each flyer recipe kind with its own string parameter name.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
enum class FlyerRecipesType(val parameterName: String) {
    RECIPES("recipes"), MEAL_PLAN("mealPlan")
}
