/*
 * Answers the preference use case with fixed data: six dietary preferences, no cooking time and a
 * recipe count of 40. The constructor's PreviewState chooses which DataState the dietary
 * preferences flow emits, and no other member reads it. Try and save calls do nothing, so values
 * read back never reflect a change.
 */
package com.pelranex.foodjourney.common.usecase.preview

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.stateDataData
import com.dralanor.trikot.datasources.stateDataError
import com.dralanor.trikot.datasources.stateDataPending
import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.DietaryPreferenceViewData
import com.pelranex.foodjourney.common.models.RecipePreferences
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class PreferenceUseCasePreview(private val previewState: PreviewState = PreviewState.DATA) : PreferenceUseCase {

    companion object {

        /**
         * Built once in the companion, so every instance shares these six entries and their
         * MutableStateFlow flags, all starting false; toggling one flag shows in every other user
         * of the list. Each name fills both of the first two arguments.
         */
        val preferenceList = listOf(
            "Dairy-Free", "Egg-Free", "Gluten-Free", "Meat-Free", "Lactose-Free", "Nut-Free"
        ).map { name ->
            DietaryPreferenceViewData(name, name, MutableStateFlow(false))
        }
    }

    override val dietaryPreferences: Flow<DataState<List<DietaryPreferenceViewData>, Throwable>> get() =
        flow {
            emit(
                when (previewState) {
                    PreviewState.DATA -> stateDataData(preferenceList)
                    PreviewState.EMPTY -> stateDataData(emptyList())
                    PreviewState.LOADING -> stateDataPending()
                    PreviewState.ERROR -> stateDataError(Throwable("Error"))
                }
            )
        }

    override suspend fun tryDietaryPreferences(preferences: List<DietaryPreferenceViewData>) { /* no-op */
    }

    override suspend fun saveDietaryPreferences(preferences: List<DietaryPreferenceViewData>) { /* no-op */
    }

    override val cookingTimePreference: Flow<CookingTimePreference?> get() =
        flowOf<CookingTimePreference?>(null)

    override suspend fun saveCookingTimePreference(cookingTimePreference: CookingTimePreference?) { /* no-op */
    }

    override suspend fun saveAllPreferences(preferences: RecipePreferences) { /* no-op */
    }

    /**
     * All three overloads return 40 for any start date or cooking time.
     */
    override suspend fun fetchRecipeCount(startDate: String): Int = 40
    override suspend fun fetchRecipeCount(cookingTimePreference: CookingTimePreference?): Int = 40
    override suspend fun fetchRecipeCount(
        startDate: String,
        cookingTimePreference: CookingTimePreference?
    ): Int = 40

}
