/*
 * Stores and serves the user's dietary and cooking-time preferences. Dietary preferences come from
 * a cached data source that loads them from the preference API and keeps them for 50 days. Saving
 * them sends the selected slugs to the API, waits for the cache to refresh and then refreshes the
 * recipe list for the given flyer. The cooking-time choice is a nullable string in settings: it is
 * written through a delegated property and observed as a flow on the same key.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.nullableString
import com.pelranex.foodjourney.common.datasource.DietaryPreferenceListDataSource
import com.pelranex.foodjourney.common.extensions.removeExpiredValue
import com.pelranex.foodjourney.common.http.PreferenceApi
import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.DietaryPreference
import com.pelranex.foodjourney.common.models.DietaryPreferenceViewData
import com.pelranex.foodjourney.common.models.Flyer
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
internal class PreferenceRepositoryImpl(
    private val dietaryPreferenceListDataSource: DietaryPreferenceListDataSource,
    private val preferenceApi: PreferenceApi,
    private val recipeRepository: RecipeRepository,
    settings: ObservableSettings,
    flowSettings: FlowSettings
) : PreferenceRepository {

    /**
     * Assigning null through this delegate removes the key rather than storing an empty value.
     */
    private var selectedCookingTimeRange by settings.nullableString(SELECTED_COOKING_TIME_RANGE_KEY)

    /**
     * Reads the same key that selectedCookingTimeRange writes, so each saveCookingTimePreference
     * call is seen by collectors of this flow.
     */
    override val cookingTimePreferenceFlow = flowSettings.getStringOrNullFlow(SELECTED_COOKING_TIME_RANGE_KEY)

    /**
     * USE_CACHE serves the cached list. It uses the same cache id and expiry as
     * refreshDietaryPreferences, so both requests address one cached list.
     */
    override val dietaryPreferencesFlow = dietaryPreferenceListDataSource
        .read(
            ExpiringExecutableFlowDataSourceRequest(
                id = dietaryPreferenceListCacheId,
                expiryTime = 50.days.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.USE_CACHE,
                executable = { preferenceApi.fetchDietaryPreferences().data }
            )
        )
        .removeExpiredValue()

    companion object {
        private const val SELECTED_COOKING_TIME_RANGE_KEY = "fj_selected_cooking_time_range"
        private const val dietaryPreferenceListCacheId = "preference_cache_id"
    }

    override suspend fun saveDietaryPreferences(preferences: List<DietaryPreferenceViewData>, flyer: Flyer) {
        // Only items whose isSelected is true are sent, by slug; with nothing selected an empty
        // list is sent.
        preferenceApi.setDietaryPreferences(preferences.filter { it.isSelected.value }.map { it.slug })
        // The refresh is awaited before the recipes are reloaded, so the recipe list is fetched
        // after the new preferences have been stored.
        refreshDietaryPreferences()
        recipeRepository.refreshRecipeList(flyer)
    }

    override suspend fun saveCookingTimePreference(cookingTimePreference: CookingTimePreference?) {
        selectedCookingTimeRange = cookingTimePreference?.slug
    }

    /**
     * REFRESH_CACHE forces a new fetch. The method suspends until the first state that is not
     * pending, which may hold either data or an error, and discards it.
     */
    private suspend fun refreshDietaryPreferences() {
        dietaryPreferenceListDataSource
            .read(
                ExpiringExecutableFlowDataSourceRequest(
                    id = dietaryPreferenceListCacheId,
                    expiryTime = 50.days.inWholeMilliseconds,
                    type = FlowDataSourceRequest.Type.REFRESH_CACHE,
                    executable = { preferenceApi.fetchDietaryPreferences().data }
                )
            )
            // Wait until the refresh has completed
            .filter { dataState -> !dataState.isPending() }
            .first()
    }
}
