/*
 * Posts the ingredient summaries, serialized as a JSON array, to the list items endpoint under the
 * injected base URL.
 */
package com.pelranex.foodjourney.common.http

import com.pelranex.foodjourney.common.models.IngredientSummary
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Transfer API: sends ingredients to the user's shopping list.
 */
@Single
class TransferApi(
    @Named("HTTP_CLIENT_CFJ")
    private val httpClient: HttpClient,
    @Named("BASE_URL_CFJ")
    private val baseUrl: String
) {

    /**
     * Returns once the response arrives; the response is not read, so the outcome shows only
     * through exceptions the client throws.
     */
    suspend fun transferToList(ingredients: List<IngredientSummary>) {
        httpClient.post("$baseUrl/api/v1/lists/items") {
            contentType(ContentType.Application.Json)
            setBody(ingredients)
        }
    }
}
