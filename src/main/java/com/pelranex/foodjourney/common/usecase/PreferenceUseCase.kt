/*
 * Contract for reading and saving recipe preferences. Cooking time comes as a nullable Flow and
 * dietary choices as a DataState Flow. There is also a combined save and a set of recipe counts.
 * The three fetchRecipeCount overloads count recipes by start date, by cooking time, or by both,
 * and a null CookingTimePreference is accepted throughout.
 */
package com.pelranex.foodjourney.common.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.DietaryPreferenceViewData
import com.pelranex.foodjourney.common.models.RecipePreferences
import kotlinx.coroutines.flow.Flow

interface PreferenceUseCase {
    suspend fun tryDietaryPreferences(dietaryPreferences: List<DietaryPreferenceViewData>)
    suspend fun saveAllPreferences(recipePreferences: RecipePreferences)
    val cookingTimePreference: Flow<CookingTimePreference?>
    suspend fun saveCookingTimePreference(cookingTimePreference: CookingTimePreference?)
    val dietaryPreferences: Flow<DataState<List<DietaryPreferenceViewData>, Throwable>>

    suspend fun saveDietaryPreferences(dietaryPreferences: List<DietaryPreferenceViewData>)
    suspend fun fetchRecipeCount(startDate: String, cookingTimePreference: CookingTimePreference?): Int
    suspend fun fetchRecipeCount(startDate: String): Int
    suspend fun fetchRecipeCount(cookingTimePreference: CookingTimePreference?): Int
}
