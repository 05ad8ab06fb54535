/*
 * Wraps one HTTP call in a behavior subject. When there is a header provider, execute first waits
 * for its first value and merges those headers, then sends through the globally configured
 * factory. A 2xx response goes through processResponse, and anything else goes through fail. One
 * CancellableManager owns every step, so cancel stops whichever step is in flight.
 */
package com.dralanor.trikot.http.requestPublisher

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.serialization.DeserializationStrategy

/**
 * Sends one request when [execute] is called and publishes its result: the value made from a
 * successful response, then completion; or an error (an [HttpResponseException] for a non-2xx
 * status). The headers of [headerProvider], when given, are added to the request's own.
 */
abstract class HttpRequestPublisher<T>(
    private val requestBuilder: RequestBuilder,
    private val headerProvider: HttpHeaderProvider? = null
) : BehaviorSubjectImpl<T>(), Cancellable {
    /**
     * A cancelled manager cancels whatever is added to it later, so work started by execute after
     * cancel is stopped as soon as it is registered.
     */
    private val cancellableManager = CancellableManager()
    private var started = false

    protected abstract fun processResponse(response: HttpResponse): T

    fun execute() {
        synchronized(this) {
            // Only the first call sends; later calls do nothing, even after a failure, so a retry
            // needs a new instance.
            if (started) return
            started = true
        }
        val provider = headerProvider
        if (provider == null) {
            send(requestBuilder)
            return
        }
        Promise.from(provider.headerForURLRequest(cancellableManager, requestBuilder), cancellableManager).subscribe(
            cancellableManager,
            { headers ->
                val extraHeaders = headers.mapNotNull { (name, value) -> value?.let { name to it } }
                // Provider headers override the request's own on the same name: {"A": "1"} plus
                // ("A", "2") sends A: 2.
                send(requestBuilder.copy(headers = requestBuilder.headers + extraHeaders))
            },
            { error = it }
        )
    }

    private fun send(request: RequestBuilder) {
        Promise.from(HttpConfiguration.httpRequestFactory.request(request).execute(cancellableManager), cancellableManager).subscribe(
            cancellableManager,
            { response ->
                if (response.statusCode in 200..299) {
                    // An exception from processResponse, like an error from the header provider,
                    // becomes the error without reaching processHttpError, which sees only send
                    // failures and non-2xx statuses.
                    val result = try {
                        processResponse(response)
                    } catch (e: Throwable) {
                        error = e
                        return@subscribe
                    }
                    value = result
                    complete()
                } else {
                    // A 404, for instance, is published as an HttpResponseException carrying the
                    // response.
                    fail(request, HttpResponseException(response))
                }
            },
            { fail(request, it) }
        )
    }

    private fun fail(request: RequestBuilder, throwable: Throwable) {
        // The provider hears of the failure before subscribers do.
        headerProvider?.processHttpError(request, throwable)
        error = throwable
    }

    override fun cancel() = cancellableManager.cancel()
}

/**
 * A request whose response body is parsed as JSON with [deserializationStrategy] and
 * [HttpConfiguration.json].
 */
@Suppress("FunctionName")
fun <T> DeserializableHttpRequestPublisher(
    deserializationStrategy: DeserializationStrategy<T>,
    requestBuilder: RequestBuilder,
    headerProvider: HttpHeaderProvider? = null
): HttpRequestPublisher<T> = JsonHttpRequestPublisher(deserializationStrategy, requestBuilder, headerProvider)

private class JsonHttpRequestPublisher<T>(
    private val deserializationStrategy: DeserializationStrategy<T>,
    requestBuilder: RequestBuilder,
    headerProvider: HttpHeaderProvider?
) : HttpRequestPublisher<T>(requestBuilder, headerProvider) {
    // A null body reaches the decoder as an empty string; any decoding exception is caught in send
    // and published as the error.
    override fun processResponse(response: HttpResponse): T =
        HttpConfiguration.json.decodeFromString(deserializationStrategy, response.bodyString ?: "")
}
