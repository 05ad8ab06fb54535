/*
 * Fetches one cart from the configured remote service. getCart reads the current configuration
 * once and sends a GET to its cart endpoint. The request carries an API key header, optional basic
 * auth and the cart id as the ulid query parameter, and the JSON body is decoded into
 * RicardoCartResponse.
 */
package com.pelranex.common.http.ricardo

import com.pelranex.common.config.ricardo.RicardoConfigurationRepository
import com.pelranex.common.http.ricardo.model.RicardoCartResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.basicAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class RicardoApi(
    @Named("HTTP_CLIENT_DEFAULT")
    private val httpClient: HttpClient,
    private val ricardoConfigurationRepository: RicardoConfigurationRepository,
) {
    suspend fun getCart(cartId: String): RicardoCartResponse {
        // first() takes only the current configuration value. A null configuration, or a null
        // decoded body, ends in IllegalStateException.
        return ricardoConfigurationRepository.ricardoConfiguration.first()?.let { config ->
            httpClient.get("${config.endpointUrl}/cart") {
                val (username, password) = config.basicAuthUser to config.basicAuthSecret
                header("x-api-key", config.authorizationToken)
                // Basic auth is added only when both user and secret are set; otherwise only the
                // API key header goes out.
                if (password != null && username != null) {
                    basicAuth(username, password)
                }
                parameter("ulid", cartId)
            }.body<RicardoCartResponse?>()
        } ?: error("Ricardo configuration not available")
    }
}
