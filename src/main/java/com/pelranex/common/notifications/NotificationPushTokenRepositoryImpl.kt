/*
 * Holds the latest push token in memory and, for the IGA banner only, syncs it with the backend.
 * The token is registered when the user is logged in and unregistered when the state becomes
 * AUTHENTICATED. registerPushToken writes to a state flow and getPushToken reads from it. The init
 * block collects the authentication state paired with the token on a background scope. A
 * tokenRegistered flag, set only by that collector, keeps register and unregister calls
 * alternating.
 */
package com.pelranex.common.notifications

import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.http.overture.OvertureLoggedInApi
import com.pelranex.common.http.overture.model.TokenRequest
import com.pelranex.common.model.Platform
import com.pelranex.common.notifications.model.PushToken
import com.pelranex.common.notifications.model.pushNotificationPlatform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class NotificationPushTokenRepositoryImpl constructor(
    private val loggedInApi: OvertureLoggedInApi,
    private val platform: Platform,
    banner: Banner,
    private val authenticationRepository: OvertureAuthenticationRepository,
    coroutineFactory: CoroutineFactory,
) : NotificationPushTokenRepository {

    /**
     * Stays null until the first registerPushToken call, and only the latest token is kept.
     */
    private val pushTokenFlow = MutableStateFlow<PushToken?>(null)
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()
    /**
     * Records whether the backend currently holds a token from this instance.
     */
    private var tokenRegistered = false

    override fun registerPushToken(pushToken: PushToken) {
        pushTokenFlow.value = pushToken
    }

    /**
     * Collectors wait here until a token has been supplied, because the initial null is dropped.
     */
    override fun getPushToken(): Flow<PushToken> = pushTokenFlow.filterNotNull()

    init {
        // For other banners the token is only stored and never sent to the backend.
        if (banner == Banner.IGA) {
            coroutineScope.launch {
                safeCombine(
                    authenticationRepository.authenticationState,
                    pushTokenFlow
                ).distinctUntilChanged().collect { (authenticationState, pushToken) ->
                    if (pushToken != null) {
                        // For example, LOGGED_IN with token a and the flag false registers a and
                        // sets the flag. A new token b that arrives while still logged in is not
                        // sent, because the flag is already true.
                        if (authenticationState == OvertureAuthenticationState.LOGGED_IN && !tokenRegistered) {
                            loggedInApi.registerPushToken(
                                TokenRequest(
                                    handle = pushToken.token,
                                    platform = platform.pushNotificationPlatform
                                )
                            )
                            tokenRegistered = true
                        }

                        // The token being unregistered is the current one, which may differ from
                        // the one that was registered.
                        if (authenticationState == OvertureAuthenticationState.AUTHENTICATED && tokenRegistered) {
                            loggedInApi.unregisterPushToken(
                                TokenRequest(
                                    handle = pushToken.token,
                                    platform = platform.pushNotificationPlatform
                                )
                            )
                            tokenRegistered = false
                        }
                    }
                }
            }
        }
    }
}
