/*
 * Declares the HTTP contracts. A RequestBuilder goes to the configured HttpRequestFactory, which
 * returns an HttpRequest whose execute publishes one HttpResponse. A header provider supplies
 * extra headers asynchronously and is told of failures. HttpConfiguration keeps the JSON parser,
 * the factory and the connectivity source as plain mutable properties that are read at each use.
 */
package com.dralanor.trikot.http

import com.dralanor.trikot.http.android.requestFactory.KtorHttpRequestFactory
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

class HttpResponse(
    val statusCode: Int,
    val bodyString: String?,
    val headers: Map<String, String> = emptyMap()
)

/** A response whose status is not a success (2xx). */
class HttpResponseException(val httpResponse: HttpResponse) :
    Exception("HTTP error ${httpResponse.statusCode}")

interface HttpRequest {
    /** Sends the request; the response comes once. Cancelling the manager aborts it. */
    fun execute(cancellableManager: CancellableManager): Publisher<HttpResponse>
}

interface HttpRequestFactory {
    fun request(requestBuilder: RequestBuilder): HttpRequest
}

/**
 * Adds headers (authorization, for instance) to the requests that use it.
 */
interface HttpHeaderProvider {
    /**
     * HttpRequestPublisher drops entries whose value is null before adding the rest.
     */
    fun headerForURLRequest(
        cancellableManager: CancellableManager,
        requestBuilder: RequestBuilder
    ): Publisher<out Map<String, String?>>

    /**
     * Receives the request as it was sent, with the provider's headers, and either a transport
     * error or an HttpResponseException.
     */
    fun processHttpError(requestBuilder: RequestBuilder, error: Throwable)
}

object HttpConfiguration {
    /** Parses response bodies. */
    var json: Json = Json { ignoreUnknownKeys = true }

    var httpRequestFactory: HttpRequestFactory = KtorHttpRequestFactory()

    /** Connectivity as the platform reports it; set at start-up, silent until then. */
    var connectivityPublisher: Publisher<ConnectivityState> = Publishers.never()
}
