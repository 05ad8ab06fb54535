/*
 * Reads the dietary preferences the backend offers and stores the user's chosen slugs, through the
 * injected HTTP client and base URL. The GET asks for labels in the device language and decodes
 * the body into DietaryPreferencesResponse. The POST sends the slug list as a JSON body and
 * discards the response. Both are suspend functions and must run from a coroutine.
 */
package com.pelranex.foodjourney.common.http

import com.pelranex.foodjourney.common.bootstrap.deviceLanguage
import com.pelranex.foodjourney.common.models.DietaryPreferencesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Preferences APIs (dietary preferences).
 */
@Single
class PreferenceApi(
    @Named("HTTP_CLIENT_CFJ")
    private val httpClient: HttpClient,
    @Named("BASE_URL_CFJ")
    private val baseUrl: String
) {

    suspend fun fetchDietaryPreferences(): DietaryPreferencesResponse {
        return httpClient.get("$baseUrl/api/v1/preferences/dietary-preferences") {
            // The language tag is lowercased before sending, so "EN" is sent as "en".
            parameter("language", deviceLanguage().lowercase())
        }.body()
    }

    suspend fun setDietaryPreferences(slugList: List<String>?) {
        httpClient.post("$baseUrl/api/v1/preferences/dietary-preferences") {
            contentType(ContentType.Application.Json)
            setBody(slugList)
        }
    }
}
