/*
 * Calls the backend's recipe endpoints for flyers, a menu and favorites, all through the injected
 * HTTP client and base URL. Read calls send the lowercased device language and decode the body
 * into RecipeResponse or FlyerResponse. Write calls add or remove a recipe by id with POST or
 * DELETE and discard the response. Menu and flyer-recipe paths put the startDate string into the
 * path unchanged.
 */
package com.pelranex.foodjourney.common.http

import com.pelranex.foodjourney.common.bootstrap.deviceLanguage
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import com.pelranex.foodjourney.common.models.FlyerResponse
import com.pelranex.foodjourney.common.models.RecipeResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Recipe APIs (flyers, menu, favorites).
 */
@Single
class RecipeApi(
    @Named("HTTP_CLIENT_CFJ")
    private val httpClient: HttpClient,
    @Named("BASE_URL_CFJ")
    private val baseUrl: String
) {

    suspend fun fetchRecipes(startDate: String): RecipeResponse {
        return httpClient.get("$baseUrl/api/v1/flyers/$startDate/recipes") {
            parameter("language", deviceLanguage().lowercase())
        }.body()
    }

    suspend fun fetchMenu(startDate: String): RecipeResponse {
        return httpClient.get("$baseUrl/api/v1/menus/$startDate/recipes") {
            parameter("language", deviceLanguage().lowercase())
        }.body()
    }

    /**
     * Adding uses POST and removing uses DELETE on the same path, so removeFromMenu undoes
     * addToMenu only when it gets the same recipeId and startDate.
     */
    suspend fun addToMenu(recipeId: String, startDate: String) {
        httpClient.post("$baseUrl/api/v1/menus/$startDate/recipes/$recipeId")
    }

    suspend fun removeFromMenu(recipeId: String, startDate: String) {
        httpClient.delete("$baseUrl/api/v1/menus/$startDate/recipes/$recipeId")
    }

    suspend fun fetchFavorites(): RecipeResponse {
        return httpClient.get("$baseUrl/api/v1/favorites") {
            parameter("language", deviceLanguage().lowercase())
        }.body()
    }

    suspend fun addToFavorites(recipeId: String) {
        httpClient.post("$baseUrl/api/v1/favorites/$recipeId")
    }

    suspend fun removeFromFavorites(recipeId: String) {
        httpClient.delete("$baseUrl/api/v1/favorites/$recipeId")
    }

    suspend fun fetchFlyers(recipesType: FlyerRecipesType): FlyerResponse {
        return httpClient.get("$baseUrl/api/v1/flyers") {
            url {
                // Both offsets are the fixed string "1" on every call; only recipes_type and
                // language vary.
                parameter("previous_offset", "1")
                parameter("future_offset", "1")
                parameter("recipes_type", recipesType.parameterName)
                parameter("language", deviceLanguage().lowercase())
            }
        }.body()
    }
}
