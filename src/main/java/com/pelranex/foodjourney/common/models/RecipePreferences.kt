package com.pelranex.foodjourney.common.models

/**
 * Recipe preference choices
 */
data class RecipePreferences(
    val dietaryPreferences: List<DietaryPreferenceViewData>,
    val cookingTimePreference: CookingTimePreference?
)
