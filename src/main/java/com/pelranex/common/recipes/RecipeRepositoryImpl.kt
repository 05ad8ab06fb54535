/*
 * Exposes recipe data as flows of data states, with reads keyed on the configured locale, and for
 * the meal planner also on timezone and profile diet. Each public read uses transformLatest, so a
 * new configuration or profile value cancels the running data-source read and starts a new one.
 * Every id leaving the repository has its curly braces removed. The refresh methods build the same
 * pipelines with REFRESH_CACHE and suspend until a non-pending state arrives.
 */
package com.pelranex.common.recipes

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.common.bridge.DateUtilBridge
import com.pelranex.common.bridge.TimezoneProviderBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.http.overture.model.MealPlannerRecipesResponse
import com.pelranex.common.recipes.model.DietCommon
import com.pelranex.common.recipes.model.RecipeDetails
import com.pelranex.common.recipes.model.RecipeSummary
import com.pelranex.common.user.OvertureProfile
import com.pelranex.common.user.OvertureProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.json.Json

import org.koin.core.annotation.Single

@Single
class RecipeRepositoryImpl(
    private val recipeDetailsDataSource: RecipeDetailsDataSource,
    private val recipeWeeklyMenuDataSource: RecipeWeeklyMenuDataSource,
    private val recipesOfTheWeekDataSource: RecipesOfTheWeekDataSource,
    private val recipesForMealPlannerDataSource: RecipesForMealPlannerDataSource,
    private val dateUtilBridge: DateUtilBridge,
    private val timezoneProviderBridge: TimezoneProviderBridge,
    private val dateFormatter: DateFormatter,
    private val overtureProfileRepository: OvertureProfileRepository,
    private val configurationRepository: ConfigurationRepository
) : RecipeRepository {

    /**
     * Reads the cache and unwraps the response's recipe list. The mapping runs on the state's
     * value, so ids are sanitized whatever state kind is emitted.
     */
    override fun getWeeklyMenu() =
        getWeeklyMenuInternal(false).mapValue { summaryResponse -> summaryResponse.recipes.map { it.withIdSanitized() } }

    /**
     * The refresh flag only picks the request type, so the public read and refreshWeeklyMenu share
     * one pipeline.
     */
    private fun getWeeklyMenuInternal(refresh: Boolean) =
        configurationRepository.configuration().transformLatest { configuration ->
            emitAll(
                recipeWeeklyMenuDataSource.read(
                    configuration.locale,
                    requestType = if (refresh) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
                )
            )
        }

    override fun getRecipesOfTheWeek(): Flow<DataState<List<RecipeSummary>, Throwable>> = configurationRepository.configuration()
        .transformLatest { configuration -> emitAll(recipesOfTheWeekDataSource.read(configuration.locale).mapValue { recipesResponse -> recipesResponse.recipes.map { it.withIdSanitized() } }) }

    override fun getRecipeDetails(recipeId: String): Flow<DataState<RecipeDetails, Throwable>> =
        configurationRepository.configuration().transformLatest { configuration ->
            emitAll(
                recipeDetailsDataSource.read(recipeId, configuration.locale)
                    .map {
                        // The state kind is kept as it is; Pending and Error may carry no value,
                        // so sanitizing is skipped when the value is null.
                        when (it) {
                            is DataState.Pending -> stateDataPending(it.value?.withIdSanitized())
                            is DataState.Error -> stateDataError(it.error, it.value?.withIdSanitized())
                            is DataState.Data -> stateDataData(it.value.withIdSanitized())
                        }
                    })
        }

    /**
     * Recipes that fail isValid are dropped before ids are sanitized, so the list can be shorter
     * than the response.
     */
    override fun getRecipesForMealPlanner(period: MealPlannerPeriod): Flow<DataState<List<RecipeDetails.Details>, Throwable>> =
        getRecipesForMealPlannerInternal(period, false).mapValue { response -> response.recipes.filter { it.isValid }.map { it.copy(id = it.id?.sanitizeId()) } }

    /**
     * safeCombine waits on three sources. A change in timezone, profile or configuration restarts
     * the read for the newly derived period date.
     */
    private fun getRecipesForMealPlannerInternal(
        period: MealPlannerPeriod,
        refresh: Boolean
    ): Flow<DataState<MealPlannerRecipesResponse, Throwable>> =
        safeCombine(
            timezoneProviderBridge.timezoneId().asFlow(),
            overtureProfileRepository.getProfile(),
            configurationRepository.configuration()
        ).transformLatest { (timezoneId, profile, configuration) ->
            val dietToPass = (profile as? OvertureProfile.Value)?.diet
            // The time of day is fixed at 00:00:01 and any "GMT" text is stripped from the zone
            // part. The diet is JSON-encoded and then has its quote characters removed, so a JSON
            // string goes out bare. If the profile is not a Value, the diet is null.
            emitAll(
                recipesForMealPlannerDataSource.read(
                    periodDate = dateFormatter.format(
                        dateUtilBridge.getPeriodStartDate(period, timezoneId).local,
                        "yyyy-MM-dd'T00:00:01'zzz"
                    ).replace("GMT", ""),
                    diet = dietToPass?.let { Json.encodeToString(DietCommon.serializer(), it) }?.replace("\"", ""),
                    locale = configuration.locale,
                    requestType = if (refresh) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
                )
            )
        }

    override suspend fun refreshRecipesForMealPlanner(period: MealPlannerPeriod) {
        // first() resumes on the first Data or Error state; the result is discarded because the
        // refreshed cache is the point.
        getRecipesForMealPlannerInternal(period, true).filterNotPending().first()
    }

    override suspend fun refreshWeeklyMenu() {
        // Same pattern as the meal-planner refresh; an Error state also ends the wait and is not
        // thrown.
        getWeeklyMenuInternal(true).filterNotPending().first()
    }

    private fun RecipeSummary.withIdSanitized() = copy(
        id = this.id?.sanitizeId()
    )

    /**
     * Only the nested details id is rewritten; a null id stays null.
     */
    private fun RecipeDetails.withIdSanitized(): RecipeDetails = RecipeDetails(
        details = details.copy(
            id = details.id?.sanitizeId()
        )
    )

    /**
     * Removes every brace, not just the outer pair, so "{a}b}" becomes "ab".
     */
    private fun String.sanitizeId() = this.replace("{", "").replace("}", "")

    /**
     * A null steps list or display name counts as invalid, because the null-safe checks compare to
     * true.
     */
    private val RecipeDetails.Details.isValid: Boolean
        get() = preparationSteps?.isNotEmpty() == true && this.ingredientGroups.isNotEmpty() && displayName?.isNotEmpty() == true
}
