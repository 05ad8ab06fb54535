/*
 * Exercises the app's loyalty member-linking and offer APIs over real HTTP against the local
 * BackendServer. startServer points the HOST_SETTING system property at the server before each
 * test. stopServer restores the old value, or clears the property, so later tests see what was
 * there before. headers and tokens are minimal collaborators. businessError turns a failed call
 * into the error type the API reports, and the test runs in a fixed order: bad card, link, bad
 * code, verify, second link, then offers.
 */
package backend

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.environment.Environments
import com.pelranex.common.loyalty.model.LoyaltyErrorType
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.loyalty.synergy.LoyaltyIdentitySynergyApi
import com.pelranex.common.loyalty.synergy.OfferSynergyApi
import com.pelranex.common.loyalty.synergy.loyaltyApiErrorResponse
import com.pelranex.common.model.stamps.OAuthToken
import com.pelranex.common.offers.model.OfferToLoad
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's loyalty APIs (member linking and offers, on trikot's HTTP requests) against the backend
 * stand-in: each linking mistake comes back as the business error the app tells apart, and the
 * offers the member's answer lists as pending are held as loaded once the app loads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyBackendTest {
    private lateinit var server: BackendServer
    private var previousHost: String? = null

    @Before
    fun startServer() {
        server = BackendServer(0, BackendServer.defaultDataDirectory())
        server.start()
        previousHost = System.getProperty(HOST_SETTING)
        System.setProperty(HOST_SETTING, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() {
        server.stop()
        previousHost?.let { System.setProperty(HOST_SETTING, it) } ?: System.clearProperty(HOST_SETTING)
    }

    /**
     * Adds no headers to any request and does nothing with HTTP errors.
     */
    private val headers = object : HttpHeaderProvider {
        override fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder) =
            Publishers.just(emptyMap<String, String?>())
        override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) = Unit
    }

    /**
     * Reports that no token is set, and a refresh resolves at once without changing anything.
     */
    private val tokens = object : LoyaltyAccessTokenRepository {
        override val accessToken = Publishers.just<OAuthToken>(OAuthToken.NotSet)
        override fun deleteToken() = Unit
        override fun refreshToken(): Promise<Unit> = Promise.resolve(Unit)
    }

    /**
     * Awaits the call's first value, so a success yields null. A failure is read as the API's
     * error response and gives its businessError. It is also null when either of those steps finds
     * nothing.
     */
    private suspend fun businessError(call: () -> Promise<*>) =
        runCatching { call().awaitFirst() }.exceptionOrNull()?.loyaltyApiErrorResponse()?.businessError

    @Test
    fun linkingMistakesAreTheAppsOwnErrorsAndLoadedOffersAreHeld() = runBlocking {
        // ignoreUnknownKeys lets the models read answers that carry fields they don't declare.
        val json = Json { ignoreUnknownKeys = true }
        val members = LoyaltyIdentitySynergyApi(json, Environments.store(), headers, tokens)
        val offers = OfferSynergyApi(json, Environments.store(), headers, tokens)

        // The order matters. The wrong card is tried first. Then the card is linked to the first
        // user and the wrong code is tried before the right one. Only once the card is verified is
        // a link by another user refused as INVALID_ACCOUNT_LINKAGE.
        assertEquals(LoyaltyErrorType.INVALID_MEMBER_CARD_NUMBER, businessError { members.linkAccount(UNKNOWN_CARD, "alice") })
        members.linkAccount(CARD, "alice").awaitFirst()
        assertEquals(LoyaltyErrorType.VERIFICATION_CODE_INVALID, businessError { members.verifyCode("111111", "alice") })
        members.verifyCode(CODE, "alice").awaitFirst()
        assertEquals(LoyaltyErrorType.INVALID_ACCOUNT_LINKAGE, businessError { members.linkAccount(CARD, "bob") })

        // LoadPendingOffersUseCaseImpl loads what the member's answer lists as pending.
        val pending = offers.getOffers(CARD, "en-CA").awaitFirst().pendingOffers.map { it.id }
        // More than two are needed, so that some offers stay pending after two are loaded.
        assertTrue("the member has offers to load", pending.size > 2)
        offers.loadOffers(CARD, pending.take(2).map { OfferToLoad(it, "070", "002") }).awaitFirst()
        val after = offers.getOffers(CARD, "en-CA").awaitFirst()
        // The two loaded offers become active in the order they were listed, each with a
        // loadedDate, and the rest stay pending in their old order.
        assertEquals(pending.take(2), after.activeOffers.map { it.id })
        assertTrue(after.activeOffers.all { it.loadedDate != null })
        assertEquals(pending.drop(2), after.pendingOffers.map { it.id })
    }

    private companion object {
        /**
         * The system property that startServer points at the server and stopServer restores.
         */
        const val HOST_SETTING = "pelranex.localHost"
        /** A member of loyalty.json with no offer loaded yet, and its code; a card number the program does not know. */
        const val CARD = "6046463087654326"
        const val CODE = "105527"
        const val UNKNOWN_CARD = "6046463012345602"
    }
}
