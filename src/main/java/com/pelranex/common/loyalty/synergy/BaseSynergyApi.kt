/*
 * Base class for Synergy API clients. It builds JSON requests and GET requests against the loyalty
 * base URL and decodes each response with the given deserializer. Each request is passed to
 * retryAfterRefreshToken with the token repository, and the result becomes a Promise. Requests sit
 * inside a ColdPublisher, so every subscription creates and runs a new HTTP call. GET requests
 * send an Accept-Language header taken from the locale.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.requestPublisher.DeserializableHttpRequestPublisher
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.model.Locale
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

public abstract class BaseSynergyApi(
    internal val json: Json,
    internal val environment: PelranexEnvironment,
    internal val headerProvider: HttpHeaderProvider,
    private val loyaltyAccessTokenRepository: LoyaltyAccessTokenRepository,
) {
    /**
     * The method defaults to POST. The body is always encoded with requestSerializer, whatever
     * method is passed.
     */
    protected fun <REQUEST, RESPONSE> buildRequest(
        path: String,
        method: HttpMethod = HttpMethod.POST,
        requestSerializer: SerializationStrategy<REQUEST>,
        requestBody: REQUEST,
        responseDeserializer: DeserializationStrategy<RESPONSE>,
    ): Promise<RESPONSE> = Promise.from(
        retryAfterRefreshToken(
            ColdPublisher {
                // Built inside the ColdPublisher block so each subscription builds and executes a
                // fresh request instead of replaying an earlier result.
                DeserializableHttpRequestPublisher(
                    responseDeserializer,
                    RequestBuilder().apply {
                        baseUrl = environment.loyalty.synergyApiBaseUrl
                        this.path = path
                        this.method = method
                        // Only Content-Type is set here; headerProvider is handed to the publisher
                        // separately.
                        headers = mapOf("Content-Type" to "application/json")
                        body = json.encodeToString(requestSerializer, requestBody)
                    },
                    headerProvider,
                ).apply { execute() }
            },
            loyaltyAccessTokenRepository,
        ),
        null,
    )

    /**
     * Sends no body; the only explicit header is the language derived from locale.
     */
    protected fun <RESPONSE> buildGETRequest(
        path: String,
        responseDeserializer: DeserializationStrategy<RESPONSE>,
        locale: Locale,
    ): Promise<RESPONSE> = Promise.from(
        retryAfterRefreshToken(
            ColdPublisher {
                DeserializableHttpRequestPublisher(
                    responseDeserializer,
                    RequestBuilder().apply {
                        baseUrl = environment.loyalty.synergyApiBaseUrl
                        this.path = path
                        method = HttpMethod.GET
                        headers = mapOf("Accept-Language" to locale.localeToAcceptLanguage())
                    },
                    headerProvider,
                ).apply { execute() }
            },
            loyaltyAccessTokenRepository,
        ),
        null,
    )

    /**
     * Maps EN to "en-CA" and FR to "fr-CA". The when has no else branch, so adding a Locale value
     * stops compilation until it is mapped here.
     */
    internal fun Locale.localeToAcceptLanguage(): String = when (this) {
        Locale.EN -> "en-CA"
        Locale.FR -> "fr-CA"
    }
}
