/*
 * Fetches recipe data from the Overture service over an authenticated Ktor client and decodes each
 * JSON response into the requested model type. Every request builds its URL from the configured
 * base URL, a scope segment, the locale's culture name and format=json. The weekly, detail and
 * week-menu calls use the configured sale scope. The meal-planner call uses the store scope
 * instead, so it can wait until a store scope state with data is emitted.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.model.MealPlannerRecipesResponse
import com.pelranex.common.http.overture.model.RecipeSummaryResponse
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.model.Locale
import com.pelranex.common.recipes.model.RecipeDetails
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureRecipeApi(
    @Named("HTTP_CLIENT_OVERTURE_AUTHENTICATED")
    private val httpClient: HttpClient,
    private val configurationRepository: ConfigurationRepository,
    private val scopeRepository: ScopeRepository
) {
    /**
     * Takes only the first emitted configuration on each call, so every request reads the current
     * value instead of caching one. The base URL and the sale scope are read separately.
     */
    private suspend fun baseUrl(): String =
        configurationRepository.configuration().map { it.overtureBaseUrl }.first()

    private suspend fun saleScope(): String =
        configurationRepository.configuration().map { it.saleScope }.first()

    // Waits for the first store scope state that carries data
    private suspend fun storeScope(): String =
        scopeRepository.storeScope.first { it.hasData() }.value() ?: ""

    /**
     * This call and the next differ only in their path segment.
     */
    suspend fun getWeeklyMenu(locale: Locale): RecipeSummaryResponse {
        return httpClient.get {
            url("${baseUrl()}/custom/recipe/${saleScope()}/recipeslightweeklymenu?cultureName=${locale.toCulture}&format=json")
        }.body()
    }

    suspend fun getRecipesOfTheWeek(locale: Locale): RecipeSummaryResponse {
        return httpClient.get {
            url("${baseUrl()}/custom/recipe/${saleScope()}/recipeslightweek?cultureName=${locale.toCulture}&format=json")
        }.body()
    }

    suspend fun getRecipeDetails(recipeId: String, locale: Locale): RecipeDetails {
        return httpClient.get {
            url("${baseUrl()}/custom/recipe/${saleScope()}/$recipeId?cultureName=${locale.toCulture}&format=json")
        }.body()
    }

    /**
     * Unlike the other calls, this one suspends in storeScope() until a store scope state with
     * data arrives, and periodStart is passed unchanged as WeekDate.
     */
    suspend fun getRecipesForMealPlanner(
        periodStart: String,
        dietType: String?,
        locale: Locale
    ): MealPlannerRecipesResponse {
        return httpClient.get {
            url("${baseUrl()}/custom/recipe/${storeScope()}/recipesformealplan?WeekDate=$periodStart&cultureName=${locale.toCulture}&format=json")
            // When dietType is null, Ktor's parameter appends nothing, so the Diet query parameter
            // is left out.
            parameter("Diet", dietType)
        }.body()
    }
}
