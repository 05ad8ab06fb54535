/*
 * Keeps one OAuth token in a behavior subject, seeded from secure storage at construction and
 * fetched from the token API whenever the subject holds NotSet. Subscribers to accessToken see
 * NotSet first, then the token. A successful fetch writes the token to storage and back into the
 * subject, which switches the stream to that value. refreshToken clears the subject and waits for
 * the next Value.
 */
package com.pelranex.common.loyalty.repository.impl

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.loyalty.synergy.LoyaltyAccessTokenApi
import com.pelranex.common.model.stamps.OAuthToken
import com.pelranex.common.service.SecureStorage
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class LoyaltyAccessTokenRepositoryImpl(
    private val loyaltyAccessTokenApi: LoyaltyAccessTokenApi,
    private val secureStorage: SecureStorage,
    private val json: Json,
) : LoyaltyAccessTokenRepository {
    /**
     * Starts as NotSet, so with nothing stored the first accessToken subscriber triggers a fetch;
     * loadToken in init may replace it first.
     */
    private val internalToken = Publishers.behaviorSubject<OAuthToken>(OAuthToken.NotSet)

    /**
     * switchMap drops the previous inner publisher on each subject change. For example, NotSet
     * leads to fetchAccessToken, whose success sets the subject to a Value, so the stream switches
     * to just(Value); distinctUntilChanged drops repeated equal values, and shared lets
     * subscribers share one upstream.
     */
    override val accessToken: Publisher<OAuthToken> = internalToken
        .switchMap { currentAccessToken ->
            when (currentAccessToken) {
                is OAuthToken.NotSet -> fetchAccessToken()
                is OAuthToken.Value -> just(currentAccessToken)
            }
        }
        .startWith(OAuthToken.NotSet)
        .distinctUntilChanged()
        .shared()

    /**
     * Runs on construction, so a stored token is in the subject before accessToken's first
     * subscriber.
     */
    init {
        loadToken()
    }

    /**
     * Setting NotSet first means the filter below waits for a Value written after this call, by
     * this fetch or one started through accessToken.
     */
    override fun refreshToken(): Promise<Unit> {
        internalToken.value = OAuthToken.NotSet
        fetchAccessToken()
        // Resolves once a new token value has been stored
        return Promise.from(internalToken.filter { it is OAuthToken.Value })
            .onSuccessReturn { Promise.resolve(Unit) }
    }

    /**
     * Only the stored copy is removed; the in-memory subject keeps its current value.
     */
    override fun deleteToken() {
        secureStorage.delete(SYNERGY_ACCESS_TOKEN)
    }

    /**
     * On failure the subject is left unchanged and the error goes to the returned promise.
     */
    private fun fetchAccessToken(): Publisher<OAuthToken> = loyaltyAccessTokenApi.getAccessToken()
        .onSuccessReturn { token ->
            saveToken(token)
            internalToken.value = token

            Promise.resolve(token)
        }

    /**
     * A missing key leaves NotSet, and an undecodable string is logged and ignored, so either case
     * leads to a fetch.
     */
    private fun loadToken() {
        secureStorage.getString(SYNERGY_ACCESS_TOKEN)?.let {
            try {
                internalToken.value = json.decodeFromString(OAuthToken.Value.serializer(), it)
            } catch (e: SerializationException) {
                println("Invalid saved token. Error: ${e.message ?: "unknown error"}")
            }
        }
    }

    /**
     * Uses the key that loadToken reads.
     */
    private fun saveToken(token: OAuthToken.Value) {
        secureStorage.putString(
            SYNERGY_ACCESS_TOKEN,
            json.encodeToString(OAuthToken.Value.serializer(), token),
        )
    }

    companion object {
        private const val SYNERGY_ACCESS_TOKEN = "LoyaltyAccessTokenRepositoryImpl.SynergyAccessToken"
    }
}
