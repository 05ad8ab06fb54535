/*
 * Requests a new OAuth access token from the Synergy token endpoint. It posts the client id,
 * client secret, scope and grant type from the environment as JSON and decodes the reply as
 * OAuthToken.Value. Unlike BaseSynergyApi requests, it neither goes through retryAfterRefreshToken
 * nor passes a header provider.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.requestPublisher.DeserializableHttpRequestPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.http.utilities.promiseFromHttpRequestPublisher
import com.pelranex.common.loyalty.http.model.LoyaltySynergyGetAccessTokenRequest
import com.pelranex.common.model.stamps.OAuthToken
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

@Single
internal class LoyaltyAccessTokenApi(
    private val json: Json,
    private val environment: PelranexEnvironment,
) {
    /**
     * Each call builds and sends a new request; the token repository calls this when its token is
     * NotSet or is being refreshed.
     */
    fun getAccessToken(): Promise<OAuthToken.Value> = promiseFromHttpRequestPublisher(
        DeserializableHttpRequestPublisher(
            OAuthToken.Value.serializer(),
            RequestBuilder().apply {
                baseUrl = environment.loyalty.synergyApiBaseUrl
                path = "/pelranex-oauth-e-api/v1/oauth/token"
                method = HttpMethod.POST
                headers = mapOf("Content-Type" to "application/json")
                // Credentials are read from the environment on every call rather than cached here.
                body = json.encodeToString(
                    LoyaltySynergyGetAccessTokenRequest.serializer(),
                    LoyaltySynergyGetAccessTokenRequest(
                        clientId = environment.loyalty.synergyAuthClientId,
                        clientSecret = environment.loyalty.synergyAuthClientSecret,
                        scope = "READ",
                        grantType = "CLIENT_CREDENTIALS",
                    ),
                )
            },
        ),
        null,
    )
}
