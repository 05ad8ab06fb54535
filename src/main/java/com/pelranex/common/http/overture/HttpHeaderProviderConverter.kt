/*
 * Adapts an HttpHeaderProviderBridge to the HttpHeaderProvider interface. Koin registers it as a
 * single named instance under HTTP_HEADER_PROVIDER_OVERTURE.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bridge.HttpHeaderProviderBridge
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
@Named("HTTP_HEADER_PROVIDER_OVERTURE")
@Deprecated("")
class HttpHeaderProviderConverter(
    private val httpHeaderProviderBridge: HttpHeaderProviderBridge,
) : HttpHeaderProvider {
    override fun headerForURLRequest(
        cancellableManager: CancellableManager,
        requestBuilder: RequestBuilder
    ): Publisher<Map<String, String>> {
        // The cancellableManager argument is ignored. The bridge gets the fully built URL and the
        // request parameters.
        return httpHeaderProviderBridge.fetchHeaders(
            requestBuilder.buildUrl(),
            requestBuilder.parameters
        )
    }

    /**
     * HTTP errors are swallowed, so no recovery such as a header refresh is triggered here.
     */
    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) {}
}
