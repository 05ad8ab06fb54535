/*
 * Turns RequestBuilders into Ktor requests that run on a private IO scope. Each execute launches
 * one coroutine, which sends the request, stores the response in a behavior subject and completes
 * it, or stores the thrown error instead. Cancelling the given manager cancels that coroutine.
 */
package com.dralanor.trikot.http.android.requestFactory

import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.HttpRequest
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import io.ktor.util.toMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher
import io.ktor.http.HttpMethod as KtorHttpMethod

/**
 * Sends requests with a Ktor client (OkHttp engine). Any status is a response; only transport
 * failures are errors.
 */
class KtorHttpRequestFactory(private val httpClient: HttpClient = HttpClient(OkHttp)) : HttpRequestFactory {
    /**
     * The supervisor job keeps one failing request from cancelling the scope and the other
     * requests.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each execute call sends the request again; nothing is kept between calls.
     */
    override fun request(requestBuilder: RequestBuilder): HttpRequest = object : HttpRequest {
        override fun execute(cancellableManager: CancellableManager): Publisher<HttpResponse> {
            val result = BehaviorSubjectImpl<HttpResponse>()
            val job = scope.launch {
                try {
                    result.value = send(requestBuilder)
                    result.complete()
                } catch (e: Throwable) {
                    // Any throwable is stored, including the cancellation raised when the manager
                    // cancels the job in the middle of a send.
                    result.error = e
                }
            }
            cancellableManager.add { job.cancel() }
            return result
        }
    }

    private suspend fun send(requestBuilder: RequestBuilder): HttpResponse {
        val body = requestBuilder.body
        // The Content-Type header is found ignoring case, and the first match wins.
        val contentType = requestBuilder.headers.entries
            .firstOrNull { it.key.equals(HttpHeaders.ContentType, ignoreCase = true) }?.value
        val response = httpClient.request(requestBuilder.buildUrl()) {
            method = when (requestBuilder.method) {
                HttpMethod.GET -> KtorHttpMethod.Get
                HttpMethod.POST -> KtorHttpMethod.Post
                HttpMethod.PUT -> KtorHttpMethod.Put
            }
            // Ktor sets Content-Type from the body itself and refuses it as a plain header.
            requestBuilder.headers
                .filterKeys { !it.equals(HttpHeaders.ContentType, ignoreCase = true) }
                .forEach { (name, value) -> header(name, value) }
            if (body != null) {
                // A malformed Content-Type makes ContentType.parse throw, which fails the request;
                // without a Content-Type the body goes as text/plain.
                setBody(TextContent(body, contentType?.let { ContentType.parse(it) } ?: ContentType.Text.Plain))
            }
        }
        return HttpResponse(
            statusCode = response.status.value,
            bodyString = response.bodyAsText(),
            headers = response.headers.toMap().mapValues { it.value.joinToString(",") }
        )
    }
}
