/*
 * Supplies the header for loyalty wallet API calls: a Basic authorization value built from the
 * environment's wallet username and password joined by a colon, encoded to bytes and passed
 * through base64UrlSafe, registered with Koin as a single instance under the
 * HTTP_HEADER_PROVIDER_LOYALTY_WALLET name.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.base64UrlSafe
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Named("HTTP_HEADER_PROVIDER_LOYALTY_WALLET")
@Single
class LoyaltyWalletApiHttpHeaderProvider(private val environment: PelranexEnvironment) :
    HttpHeaderProvider {
    override fun headerForURLRequest(
        cancellableManager: CancellableManager,
        requestBuilder: RequestBuilder
    ): Publisher<Map<String, String?>> {
        // The map is rebuilt on every call and emitted through just as a one-value publisher, so
        // the credentials are read from the environment per request; neither the cancellable
        // manager nor the request builder is used.
        return just(
            mapOf(
                "Authorization" to "Basic ${
                    "${environment.loyalty.walletApiUsername}:${environment.loyalty.walletApiPassword}".encodeToByteArray()
                        .base64UrlSafe
                }"
            )
        )
    }

    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) {
    }
}
