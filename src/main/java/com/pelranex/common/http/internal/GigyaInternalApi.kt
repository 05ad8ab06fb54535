/*
 * Looks up the person contact IDs for one customer uid with a GET to the customers endpoint under
 * the Azure config's base URL, decoding the JSON reply into a list wrapper; Koin shares a single
 * instance.
 */
package com.pelranex.common.http.internal

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.http.internal.model.GigyaSFMCPersonIdResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class GigyaInternalApi(
    @Named("HTTP_CLIENT_DEFAULT")
    private val httpClient: HttpClient,
    pelranexEnvironment: PelranexEnvironment,
) {
    private val config = pelranexEnvironment.azure

    suspend fun getSalesforcePersonId(gigyaUid: String): GigyaSFMCPersonIdResponse {
        return httpClient.get {
            url("${config.baseUrl}/customers/$gigyaUid")
            contentType(ContentType.Application.Json)
            // Each request carries the Azure subscription key as a header; body() throws if the
            // reply cannot be decoded into the model.
            header("Ocp-Apim-Subscription-Key", config.subscriptionKey)
        }
            .body<GigyaSFMCPersonIdResponse>()
    }
}
