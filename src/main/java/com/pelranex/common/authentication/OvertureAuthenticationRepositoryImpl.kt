/*
 * Keeps an Overture access token in step with the Gigya login and publishes the resulting
 * authentication state. Once the migration flow emits, each distinct pair of stored access token
 * and Gigya token runs a decision: fetch an anonymous token, replace an expired one, upgrade to an
 * authorized token when a Gigya token exists, or fall back to anonymous after a Gigya logout. Each
 * fetched token is written to the access token repository, whose flow is one of the decision's
 * inputs. retry reruns the decision for the current pair, and authenticationState shares a
 * de-duplicated view in which errors count as NOT_AUTHENTICATED.
 */
package com.pelranex.common.authentication

import com.pelranex.common.bootstrap.bootStateLog
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaToken
import com.pelranex.common.http.overture.OvertureAnonymousApi
import com.pelranex.common.model.Platform
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Single

@Single
class OvertureAuthenticationRepositoryImpl(
    private val overtureAnonymousApi: OvertureAnonymousApi,
    coroutineFactory: CoroutineFactory,
    private val gigyaRepository: GigyaRepository,
    private val platform: Platform,
    private val accessTokenRepository: OvertureAccessTokenRepository,
    migrationService: AuthenticationMigrationService
) : OvertureAuthenticationRepository {
    private val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundCoroutineScope()
    /**
     * Only changes of this value matter; a state flow ignores assigning an equal value, so retry
     * has to toggle it rather than set it.
     */
    private val retryAuthenticationOperation = MutableStateFlow(true)

    /**
     * Nothing below runs until the migration flow emits, and each new migration emission cancels
     * the running pipeline and starts it again.
     */
    override val authenticationOperationState: Flow<AuthenticationOperationResult> = migrationService.migrateDataIfNeeded().transformLatest {
        emitAll(
            safeCombine(
                accessTokenRepository.accessToken,
                gigyaRepository.token()
            ).distinctUntilChanged().transformLatest { (accessToken, gigyaToken) ->
                emitAll(
                    retryAuthenticationOperation.map {
                        // The retry flow emits its current value on collection, so this runs once
                        // per token pair and again on every retry toggle.
                        bootStateLog("process accessToken $accessToken")
                        try {
                            // For example, Authorized with no Gigya value fetches a fresh
                            // anonymous token, while Authenticated with a Gigya value tries to
                            // authorize.
                            val token = when (accessToken) {
                                OvertureAccessToken.NotSet -> fetchAuthenticatedToken()
                                OvertureAccessToken.Expired -> handleExpired()
                                is OvertureAccessToken.Authenticated -> when (gigyaToken) {
                                    is GigyaToken.Value -> fetchAuthorizedToken(
                                        accessToken,
                                        gigyaToken
                                    )
                                    else -> accessToken
                                }
                                is OvertureAccessToken.Authorized -> when (gigyaToken) {
                                    is GigyaToken.Value -> accessToken
                                    else -> handleLoggedOut()
                                }
                            }

                            // Failed authorization returns the anonymous token, so that case
                            // reports AUTHENTICATED rather than LOGGED_IN.
                            val state = when (token) {
                                is OvertureAccessToken.Authenticated -> OvertureAuthenticationState.AUTHENTICATED
                                is OvertureAccessToken.Authorized -> OvertureAuthenticationState.LOGGED_IN
                                else -> OvertureAuthenticationState.NOT_AUTHENTICATED
                            }
                            AuthenticationOperationResult.Success(state)
                        } catch (e: Throwable) {
                            // Failures become an Error result instead of ending the flow, which
                            // leaves it alive for retry to rerun.
                            AuthenticationOperationResult.Error(e)
                        }
                    }
                )
            }
        )
    }

    /**
     * Lazily starts the upstream at the first subscriber and keeps it running in the background
     * scope; replay 1 gives later subscribers the last state.
     */
    override val authenticationState: Flow<OvertureAuthenticationState> = authenticationOperationState.map {
        when (it) {
            is AuthenticationOperationResult.Success -> it.state
            is AuthenticationOperationResult.Error -> OvertureAuthenticationState.NOT_AUTHENTICATED
        }
    }.distinctUntilChanged().shareIn(
        scope = coroutineScope,
        replay = 1,
        started = SharingStarted.Lazily
    )

    override suspend fun retry() {
        bootStateLog("retry auth operation")
        // Flipping the value makes the state flow emit again, which reruns the authentication operation
        retryAuthenticationOperation.value = !retryAuthenticationOperation.value
    }

    /**
     * Replaces an authorized token whose Gigya session is gone with a new anonymous token.
     */
    private suspend fun handleLoggedOut(): OvertureAccessToken {
        bootStateLog("Gigya logout, returning to authenticated user")
        return fetchAuthenticatedToken()
    }

    /**
     * Fetches a new anonymous token, then reads the Gigya token once with first() to decide
     * whether to authorize it as well.
     */
    private suspend fun handleExpired(): OvertureAccessToken {
        bootStateLog("Token expired")
        val authenticatedToken = fetchAuthenticatedToken()
        return when (val gigyaToken = gigyaRepository.token().first()) {
            is GigyaToken.Value -> fetchAuthorizedToken(authenticatedToken, gigyaToken)
            else -> authenticatedToken
        }
    }

    /**
     * The token is stored before it is returned, so the repository holds it by the time the caller
     * sees it.
     */
    private suspend fun fetchAuthenticatedToken(): OvertureAccessToken.Authenticated {
        return overtureAnonymousApi.authenticate().let {
            bootStateLog("Got authenticated token")
            OvertureAccessToken.Authenticated(it).apply {
                accessTokenRepository.setAccessToken(this)
            }
        }
    }

    /**
     * A null or blank answer calls logout() and keeps the anonymous token; any other exception
     * calls logout(true) and does the same. Cancellation is rethrown so transformLatest can cancel
     * this work.
     */
    private suspend fun fetchAuthorizedToken(authenticatedToken: OvertureAccessToken.Authenticated, gigyaToken: GigyaToken.Value): OvertureAccessToken {
        return try {
            val authorizedToken = overtureAnonymousApi.authorizeUser(gigyaToken.jwtToken, platform, authenticatedToken.token)
            bootStateLog("Got authorized token")
            if (authorizedToken.isNullOrBlank()) {
                println("Unable to authorize user, token is null, logouting Gigya")
                gigyaRepository.logout()
                authenticatedToken
            } else {
                OvertureAccessToken.Authorized(authorizedToken).apply {
                    accessTokenRepository.setAccessToken(this)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            println("Unable to authorize user $e")
            gigyaRepository.logout(true)
            authenticatedToken
        }
    }
}
