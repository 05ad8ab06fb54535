/*
 * Keeps the Overture access token as observable state, persists it in secure storage and adds it
 * as a header to outgoing Ktor requests. At construction the stored tokens are read back into the
 * state. setAccessToken writes storage first and then the state, and only one kind of token stays
 * stored. addRequestHeaders reads the shared state, and refreshToken only marks it Expired without
 * getting a new token.
 */
package com.pelranex.common.authentication

import com.pelranex.common.Constants
import com.pelranex.common.bootstrap.bootStateLog
import com.pelranex.common.service.SecureStorage
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.auth.HttpAuthHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
internal class OvertureAccessTokenRepositoryImpl(
    private val secureStorage: SecureStorage,
) : OvertureAccessTokenRepository {

    companion object {
        private const val OVERTURE_AUTHENTICATED_ACCESS_TOKEN = "OvertureAuthenticatedAccessToken"
        private const val OVERTURE_AUTHORIZED_ACCESS_TOKEN = "OvertureAuthorizedAccessToken"
    }

    // Current token state: loaded from secure storage at init, updated by setAccessToken and refreshToken
    private val internalToken = MutableStateFlow<OvertureAccessToken>(OvertureAccessToken.NotSet)
    override val accessToken: StateFlow<OvertureAccessToken> = internalToken
    /**
     * Expired and NotSet both map to an empty string, so collectors get "" rather than no value.
     */
    override val rawAccessToken: Flow<String> = accessToken.map { token ->
        when (token) {
            is OvertureAccessToken.Authenticated -> token.token
            is OvertureAccessToken.Authorized -> token.token
            else -> ""
        }
    }
    @Deprecated("Please use sendWithoutRequest function instead")
    override val sendWithoutRequest: Boolean = false


    init {
        val storedAuthenticated = secureStorage.getString(OVERTURE_AUTHENTICATED_ACCESS_TOKEN)
        val storedAuthorized = secureStorage.getString(OVERTURE_AUTHORIZED_ACCESS_TOKEN)
        if (storedAuthenticated != null) {
            internalToken.value = OvertureAccessToken.Authenticated(token = storedAuthenticated)
            bootStateLog("Overture authenticated token loaded")
        }
        // Checked after the authenticated key, so when both keys are stored the state ends as
        // Authorized.
        if (storedAuthorized != null) {
            internalToken.value = OvertureAccessToken.Authorized(token = storedAuthorized)
            bootStateLog("Overture authorized token loaded")
        }
    }

    override fun setAccessToken(accessToken: OvertureAccessToken) {
        when (accessToken) {
            is OvertureAccessToken.Authenticated -> {
                secureStorage.putString(OVERTURE_AUTHENTICATED_ACCESS_TOKEN, accessToken.token)
                secureStorage.delete(OVERTURE_AUTHORIZED_ACCESS_TOKEN)
            }

            is OvertureAccessToken.Authorized -> {
                secureStorage.putString(OVERTURE_AUTHORIZED_ACCESS_TOKEN, accessToken.token)
                secureStorage.delete(OVERTURE_AUTHENTICATED_ACCESS_TOKEN)
            }

            else -> {
                secureStorage.delete(OVERTURE_AUTHENTICATED_ACCESS_TOKEN)
                secureStorage.delete(OVERTURE_AUTHORIZED_ACCESS_TOKEN)
            }
        }
        // Storage is written before this, so anything reacting to the new value already finds
        // storage matching it.
        internalToken.value = accessToken
    }

    /**
     * Drops NotSet so that first() waits for a real state. Expired still passes and maps to "".
     */
    private val internalTokenValue = internalToken.filterNot {
        it is OvertureAccessToken.NotSet
    }.map {
        when (it) {
            is OvertureAccessToken.Authenticated -> it.token
            is OvertureAccessToken.Authorized -> it.token
            else -> ""
        }
    }


    override suspend fun addRequestHeaders(
        request: HttpRequestBuilder,
        authHeader: HttpAuthHeader?
    ) {
        // Suspends while the state is NotSet, for example when nothing was stored and
        // setAccessToken has not yet been called.
        val token = internalTokenValue.first()
        request.headers {
            // Removing first leaves exactly one header value instead of adding a second.
            if (contains(Constants.X_AUTH_HEADER)) {
                remove(Constants.X_AUTH_HEADER)
            }
            append(Constants.X_AUTH_HEADER, token)
        }
    }

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        bootStateLog("Invalid token detected")
        // Returning false tells the caller that no new token is available. Later requests then
        // send "" in the header.
        internalToken.value = OvertureAccessToken.Expired
        return false
    }

    /**
     * Accepts every challenge, whatever its scheme.
     */
    override fun isApplicable(auth: HttpAuthHeader): Boolean = true

    /**
     * Returning true attaches the header to every request up front, not only after a challenge.
     */
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean = true
}
