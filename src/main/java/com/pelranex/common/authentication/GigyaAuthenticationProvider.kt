/*
 * Supplies Gigya's JWT as a Bearer Authorization header through the AuthenticationProvider
 * contract, with Koin binding one instance to both that interface and this class. Before each
 * request it reads the repository's current token. When refreshToken is called, it asks
 * GigyaRepository to refresh.
 */
package com.pelranex.common.authentication

import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaToken
import com.pelranex.foodjourney.common.http.AuthenticationProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single(binds = [AuthenticationProvider::class, GigyaAuthenticationProvider::class])
class GigyaAuthenticationProvider(
    private val gigyaRepository: GigyaRepository
) : AuthenticationProvider {

    override suspend fun addRequestHeaders(
        request: HttpRequestBuilder,
        authHeader: HttpAuthHeader?
    ) {
        val tokenState = gigyaRepository.token().first()
        // Any state other than GigyaToken.Value yields an empty token, so the header is "Bearer "
        // with nothing after it.
        val token = if (tokenState is GigyaToken.Value) {
            tokenState.jwtToken
        } else ""

        request.headers {
            // Removing any existing Authorization first leaves exactly one such header, since
            // append alone would add a second value.
            if (contains(HttpHeaders.Authorization)) {
                remove(HttpHeaders.Authorization)
            }
            append(HttpHeaders.Authorization, "Bearer $token")
        }
    }

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        gigyaRepository.refreshToken()
        // Always report success so the request is retried with the refreshed token.
        // The retry may still fail if the token remains invalid.
        return true
    }

    @Deprecated("Please use sendWithoutRequest function instead")
    override val sendWithoutRequest: Boolean = false

    /**
     * Both checks return true for every request and every auth header.
     */
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean = true
    override fun isApplicable(auth: HttpAuthHeader): Boolean = true
}
