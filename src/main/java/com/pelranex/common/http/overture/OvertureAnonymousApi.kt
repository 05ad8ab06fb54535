/*
 * Calls the Overture backend without a signed-in user to fetch a guest token, read a basic
 * diagnostic, and exchange a JWT for an authorization value. Every call builds its URL from the
 * endpoint in the boot configuration, which is read again on each request, and sends an X-Auth
 * header. The guest token request also carries the culture name of the current locale.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.config.BootConfigurationRepository
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.model.AuthenticationResponse
import com.pelranex.common.http.overture.model.AuthorizeRequest
import com.pelranex.common.http.overture.model.DiagnosticResponse
import com.pelranex.common.model.Platform
import com.pelranex.common.repository.LocaleRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureAnonymousApi(
    @Named("HTTP_CLIENT_OVERTURE_OVERTURE_ANONYMOUS")
    private val httpClient: HttpClient,
    bootConfigurationRepository: BootConfigurationRepository,
    private val configurationRepository: ConfigurationRepository,
    private val localeRepository: LocaleRepository
) {

    /**
     * Entries are dropped by filterNotPending, and mapNotNull drops null values, so first() on
     * this flow suspends until a usable boot configuration is emitted.
     */
    private val bootConfiguration = bootConfigurationRepository.bootConfiguration
        .filterNotPending()
        .mapNotNull { it.value }

    /**
     * Reads the body as text and decodes it with the default Json instance, which throws on keys
     * the model does not declare. Returns the value field of the decoded response.
     */
    suspend fun authenticate(): String {
        // The locale source is a reactive publisher; asFlow().first() takes its first emission and
        // turns it into a culture name.
        val culture = localeRepository.currentLocale().asFlow().first().toCulture
        val response = httpClient.get(bootConfiguration.first().endpointUrl + "/token/customer/guest") {
            parameter("ExpiryDate", "01/01/9999")
            parameter("cultureName", culture)
            parameter("format", "json")
            val anonymousToken = bootConfiguration.first().anonymousToken
            headers {
                append("X-Auth", anonymousToken)
            }
        }
        return Json.decodeFromString(AuthenticationResponse.serializer(), response.bodyAsText()).value
    }

    /**
     * body() decodes the response into DiagnosticResponse using whatever content handling the
     * named client has installed.
     */
    suspend fun diagnostic(): DiagnosticResponse {
        return httpClient.get(bootConfiguration.first().endpointUrl + "/diagnostic/basic?format=json") {
            val anonymousToken = bootConfiguration.first().anonymousToken
            headers {
                append("X-Auth", anonymousToken)
            }
        }.body()
    }

    /**
     * The sale scope from the app configuration goes into the URL path. The caller's
     * authorizationHeader, not the anonymous token, is sent as X-Auth.
     */
    suspend fun authorizeUser(jwtToken: String, platform: Platform, authorizationHeader: String): String {
        val saleScope = configurationRepository.configuration().first().saleScope
        val response = httpClient.post(bootConfiguration.first().endpointUrl + "/custom/sso/$saleScope/authorize?format=json") {
            headers {
                append("X-Auth", authorizationHeader)
            }
            contentType(ContentType.Application.Json)
            // The when must cover every Platform entry, so adding an entry stops compilation here
            // until it is given a name.
            val platformName = when (platform) {
                Platform.IOS -> "iOS"
                Platform.ANDROID -> "Android"
            }
            setBody(
                AuthorizeRequest(
                    jwtToken,
                    platformName
                )
            )
        }
        // Returns the response header named X_Auth, or an empty string when that header is absent.
        return response.headers["X_Auth"] ?: ""
    }

}
