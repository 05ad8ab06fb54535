/*
 * Gives Overture API subclasses two protected helpers that each return a Promise of a deserialized
 * response. Both wait for the configuration publisher to succeed. Each then builds a
 * RequestBuilder from the configured overtureBaseUrl, the given path and method, and a JSON
 * Content-Type header. It passes that builder, the response deserializer and the shared header
 * provider to a DeserializableHttpRequestPublisher, which is then wrapped as a promise. Only the
 * body variant also encodes a request object with overtureJson.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.requestPublisher.DeserializableHttpRequestPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.utilities.promiseFromHttpRequestPublisher
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/**
 * Base class for Overture API clients.
 */
abstract class BaseOvertureApi(
    internal val overtureJson: Json,
    internal val headerProvider: HttpHeaderProvider,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * Builds a request to the Overture API using the Base URL from the ConfigurationRepository.
     */
    protected fun <REQUEST, RESPONSE> buildRequestWithBody(
        requestPath: String,
        httpMethod: HttpMethod,
        requestSerializer: SerializationStrategy<REQUEST>,
        requestBody: REQUEST,
        responseDeserializer: DeserializationStrategy<RESPONSE>
    ): Promise<RESPONSE> {

        // Nothing is built until the configuration publisher yields a value, and a configuration
        // failure rejects the returned promise. The lambda returns a promise, and the request is
        // re-read from configuration on every call, so a changed base URL takes effect on the next
        // request.
        return Promise.from(configurationRepository.configuration().asPublisher())
            .onSuccessReturn { configuration ->

                val requestBuilder = RequestBuilder().apply {
                    baseUrl = configuration.overtureBaseUrl // Using Overture Base URL
                    path = requestPath
                    method = httpMethod
                    // This map replaces any headers on the builder. Extra headers come from
                    // headerProvider at send time, not from here.
                    headers = mapOf(
                        "Content-Type" to "application/json"
                    )
                    // The body is encoded eagerly with the injected Json, so its encoding settings
                    // decide the wire format.
                    body = overtureJson.encodeToString(requestSerializer, requestBody)
                }

                // Passing null means the caller gets no CancellableManager to cancel the
                // underlying request.
                promiseFromHttpRequestPublisher(
                    DeserializableHttpRequestPublisher(
                        responseDeserializer,
                        requestBuilder,
                        headerProvider, // Overture Header Provider
                    ),
                    cancellableManager = null
                )
            }
    }

    /**
     * Builds a request to the Overture API using the Base URL from the ConfigurationRepository (for GET or no body request).
     */
    protected fun <RESPONSE> buildRequestNoBody(
        requestPath: String,
        httpMethod: HttpMethod,
        responseDeserializer: DeserializationStrategy<RESPONSE>
    ): Promise<RESPONSE> {

        // This follows the same configuration-first flow as the body variant, but no body is set.
        return Promise.from(configurationRepository.configuration().asPublisher())
            .onSuccessReturn { configuration ->

                val requestBuilder = RequestBuilder().apply {
                    baseUrl = configuration.overtureBaseUrl // Using Overture Base URL
                    path = requestPath
                    method = httpMethod
                    // The JSON Content-Type header is still sent even though there is no body.
                    headers = mapOf(
                        "Content-Type" to "application/json"
                    )
                }

                promiseFromHttpRequestPublisher(
                    DeserializableHttpRequestPublisher(
                        responseDeserializer,
                        requestBuilder,
                        headerProvider,
                    ),
                    cancellableManager = null
                )
            }
    }
}
