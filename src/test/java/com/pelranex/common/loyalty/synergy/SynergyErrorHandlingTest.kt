/*
 * Tests how loyalty requests react to failures. retryAfterRefreshToken wraps a request publisher
 * together with a token repository: a 401 makes it refresh the token once and subscribe to the
 * request again, while any other error passes through. The error-body tests parse an HTTP error's
 * JSON into a business error and a code. The cold publishers count how often their body runs,
 * which is how the tests tell a new subscription from a single run.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.model.LoyaltyErrorType
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.model.stamps.OAuthToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.reactivestreams.Publisher

class SynergyErrorHandlingTest {

    /**
     * Token repository whose refresh resolves at once and counts its calls; its token is always
     * NotSet.
     */
    private class CountingTokenRepository : LoyaltyAccessTokenRepository {
        var refreshCount = 0
        override val accessToken: Publisher<OAuthToken> = Publishers.just(OAuthToken.NotSet)
        override fun deleteToken() = Unit
        override fun refreshToken(): Promise<Unit> {
            refreshCount++
            return Promise.resolve(Unit)
        }
    }

    private fun httpError(status: Int, body: String? = null) = HttpResponseException(HttpResponse(status, body))

    /**
     * Reads the value and the error right after subscribing, so it only works for publishers that
     * settle synchronously; one that hasn't settled yields two nulls.
     */
    private fun <T> Publisher<T>.settle(): Pair<T?, Throwable?> {
        var value: T? = null
        var error: Throwable? = null
        Promise.from(this).onSuccess { value = it }.onError { error = it }
        return value to error
    }

    @Test
    fun rejectedTokenIsRefreshedOnceAndTheRequestRunsAgain() {
        val tokens = CountingTokenRepository()
        var calls = 0
        // The body runs on every subscription, failing with 401 the first time and giving "member"
        // after that.
        val request = ColdPublisher<String> {
            calls++
            if (calls == 1) Publishers.error(httpError(401)) else Publishers.just("member")
        }
        val (value, error) = retryAfterRefreshToken(request, tokens).settle()
        assertEquals("member", value)
        assertNull(error)
        assertEquals(1, tokens.refreshCount)
        assertEquals(2, calls)
    }

    @Test
    fun otherFailuresAreNotRetried() {
        val tokens = CountingTokenRepository()
        // The same exception instance must come out unchanged, with no refresh and a single call.
        val failure = httpError(500)
        var calls = 0
        val request = ColdPublisher<String> { calls++; Publishers.error(failure) }
        val (_, error) = retryAfterRefreshToken(request, tokens).settle()
        assertSame(failure, error)
        assertEquals(0, tokens.refreshCount)
        assertEquals(1, calls)
    }

    @Test
    fun synergyErrorBodyGivesTheBusinessError() {
        val body = """{"error":{"code":"400","message":"m","target":"t",""" +
            """"details":[{"code":"6112","message":"expired","target":"code"}]},"extra":1}"""
        assertEquals(LoyaltyErrorType.VERIFICATION_CODE_EXPIRED, httpError(400, body).loyaltyApiErrorResponse()?.businessError)
        assertEquals(6112, httpError(400, body).loyaltyApiErrorResponse()?.errorCode)
        assertNull(httpError(400, "not json").loyaltyApiErrorResponse())
        assertNull(IllegalStateException("offline").loyaltyApiErrorResponse())
    }
}
