/*
 * Supplies the Authorization header for the synergy requests by mapping the token repository's
 * accessToken stream to a bearer header. Anything other than OAuthToken.Value is filtered out
 * first, so no header map is emitted while the token is NotSet. HTTP errors are handed back here
 * but are not acted on.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.model.stamps.OAuthToken
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
@Named("HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY")
class LoyaltySynergyApiHttpHeaderProvider(private val tokenRepository: LoyaltyAccessTokenRepository) :
    HttpHeaderProvider {
    /**
     * For example, a Value with accessToken "abc" yields the map {"Authorization": "Bearer abc"},
     * and a fresh map is produced for each Value the repository emits.
     */
    override fun headerForURLRequest(
        cancellableManager: CancellableManager,
        requestBuilder: RequestBuilder
    ): Publisher<Map<String, String>> = tokenRepository.accessToken
        .filter { token ->
            token is OAuthToken.Value
        }.map { token ->
            when (token) {
                is OAuthToken.Value -> mapOf("Authorization" to "Bearer ${token.accessToken}")
                // The filter above stops NotSet from reaching this map, but the branch keeps the
                // `when` expression exhaustive over OAuthToken so it compiles without an else.
                OAuthToken.NotSet -> emptyMap()
            }
        }

    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) {
        // No special processing at the moment.
    }
}
