/*
 * Connects stored preferences to the recipe API. It turns stored dietary and cooking-time values
 * into view data, writes the user's choices back through the repository or the remote API, and
 * counts recipes that fit a cooking-time preference. Saving dietary preferences, and one count
 * overload, depend on the flyer currently selected in the flyers repository. Each count overload
 * funnels into the two-argument version, taking the start date from that flyer or the cooking time
 * from the stored preference.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.pelranex.foodjourney.common.http.PreferenceApi
import com.pelranex.foodjourney.common.http.RecipeApi
import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.DietaryPreferenceViewData
import com.pelranex.foodjourney.common.models.RecipePreferences
import com.pelranex.foodjourney.common.models.toViewData
import com.pelranex.foodjourney.common.repository.FlyersRepository
import com.pelranex.foodjourney.common.repository.PreferenceRepository
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Factory

@Factory
class PreferenceUseCaseImpl(
    private val preferenceRepository: PreferenceRepository,
    private val flyersRepository: FlyersRepository,
    private val recipeApi: RecipeApi,
    private val preferenceApi: PreferenceApi,
) : PreferenceUseCase {

    override val dietaryPreferences: Flow<DataState<List<DietaryPreferenceViewData>, Throwable>> get() =
        preferenceRepository.dietaryPreferencesFlow.map { dataState ->
            dataState.mapData { list -> list.map { it.toViewData() } }
        }

    /**
     * Maps a stored slug to the first enum entry with that slug, so a null or unmatched slug gives
     * null.
     */
    override val cookingTimePreference: Flow<CookingTimePreference?> get() =
        preferenceRepository.cookingTimePreferenceFlow.map { slug ->
            slug?.let { s -> CookingTimePreference.entries.find { it.slug == s } }
        }

    override suspend fun tryDietaryPreferences(dietaryPreferences: List<DietaryPreferenceViewData>) {
        // Only entries whose isSelected state is currently true are sent, by slug; if none are
        // selected, an empty list is passed.
        val selectedSlugs = dietaryPreferences.filter { it.isSelected.value }.map { it.slug }

        preferenceApi.setDietaryPreferences(selectedSlugs)
    }

    override suspend fun saveDietaryPreferences(dietaryPreferences: List<DietaryPreferenceViewData>) {
        // With no flyer selected, nothing is saved and no error is raised.
        flyersRepository.selectedFlyerFlow.value?.let { flyer ->
            preferenceRepository.saveDietaryPreferences(dietaryPreferences, flyer)
        }
    }

    override suspend fun saveCookingTimePreference(cookingTimePreference: CookingTimePreference?) {
        preferenceRepository.saveCookingTimePreference(cookingTimePreference)
    }

    override suspend fun saveAllPreferences(recipePreferences: RecipePreferences) {
        // The cooking time is saved even when the dietary save is skipped for lack of a flyer.
        saveDietaryPreferences(recipePreferences.dietaryPreferences)
        saveCookingTimePreference(recipePreferences.cookingTimePreference)
    }

    override suspend fun fetchRecipeCount(startDate: String): Int {
        // Reads the stored preference once, as it is now, instead of observing later changes.
        val cookingTimePreference = this.cookingTimePreference.first()

        return fetchRecipeCount(startDate, cookingTimePreference)
    }

    override suspend fun fetchRecipeCount(cookingTimePreference: CookingTimePreference?): Int {
        // Suspends until some flyer has been selected.
        val selectedFlyer = flyersRepository.selectedFlyerFlow.filterNotNull().first()

        return fetchRecipeCount(selectedFlyer.startDate, cookingTimePreference)
    }

    override suspend fun fetchRecipeCount(
        startDate: String,
        cookingTimePreference: CookingTimePreference?
    ): Int = try {
        val remoteRecipes = recipeApi.fetchRecipes(startDate).data

        remoteRecipes.filter {
            // A null preference keeps every recipe; otherwise the summed times must be contained
            // in it, e.g. 10 + 20 + 0 = 30 minutes.
            cookingTimePreference?.run {
                contains(it.preparationTime + it.cookingTime + it.bakingTime)
            } ?: true
        }.size
    } catch (e: Exception) {
        // Any exception from the fetch or the filter is reported as a count of zero.
        0
    }
}
