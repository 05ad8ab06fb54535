/*
 * Exposes the loyalty OAuth token as a stream. It also offers token deletion that returns nothing,
 * and a refresh whose Promise resolves with Unit.
 */
package com.pelranex.common.loyalty.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.stamps.OAuthToken

import org.reactivestreams.Publisher

interface LoyaltyAccessTokenRepository {
    val accessToken: Publisher<OAuthToken>
    fun deleteToken()
    fun refreshToken(): Promise<Unit>
}
