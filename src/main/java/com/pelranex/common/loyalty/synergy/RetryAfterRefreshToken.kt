/*
 * Wraps a request publisher in a promise that recovers from a 401 by refreshing the loyalty access
 * token and subscribing to the same publisher again.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import org.reactivestreams.Publisher

private const val HTTP_UNAUTHORIZED = 401

/**
 * Runs the request of [publisher]; when the server rejects the access token (401), refreshes the
 * token once and runs the request again. Other errors pass through unchanged.
 */
internal fun <T> retryAfterRefreshToken(
    publisher: Publisher<T>,
    loyaltyAccessTokenRepository: LoyaltyAccessTokenRepository,
): Publisher<T> = Promise.from(publisher).onErrorReturn { error ->
    if (error is HttpResponseException && error.httpResponse.statusCode == HTTP_UNAUTHORIZED) {
        // The retry subscribes to the same publisher again, so the request must repeat on each
        // subscription. A failed refresh or a failed retry is not retried.
        loyaltyAccessTokenRepository.refreshToken().onSuccessReturn { Promise.from(publisher) }
    } else {
        // Rejecting with the same error hands the original failure to callers.
        Promise.reject(error)
    }
}
