/*
 * Declares preference storage: a stream of dietary preferences wrapped in a data state, a stream
 * of the cooking time preference as a nullable string, and suspending saves, where dietary
 * preferences are saved for a given flyer.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.DietaryPreference
import com.pelranex.foodjourney.common.models.DietaryPreferenceViewData
import com.pelranex.foodjourney.common.models.Flyer
import kotlinx.coroutines.flow.Flow

interface PreferenceRepository {
    val dietaryPreferencesFlow: Flow<DataState<List<DietaryPreference>, Throwable>>
    val cookingTimePreferenceFlow: Flow<String?>
    suspend fun saveDietaryPreferences(preferences: List<DietaryPreferenceViewData>, flyer: Flyer)
    suspend fun saveCookingTimePreference(cookingTimePreference: CookingTimePreference?)
}
