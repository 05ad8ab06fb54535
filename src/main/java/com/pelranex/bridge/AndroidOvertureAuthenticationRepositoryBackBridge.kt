/*
 * Supplies the authentication state and the raw access token as SCRATCH observables, read from
 * whichever service locator the holder publishes. Each stream switches to the current locator's
 * repository flow, converted with asPublisher, so a newly published locator replaces the previous
 * repository's stream.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.extensions.toObservable
import com.pelranex.model.AuthenticationState
import kotlinx.coroutines.reactive.asPublisher

class AndroidOvertureAuthenticationRepositoryBackBridge :
    OvertureAuthenticationRepositoryBackBridge {

    override fun getAuthenticationState(): SCRATCHObservable<AuthenticationState> =
        ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { serviceLocator ->
                serviceLocator.overtureAuthenticationRepository.authenticationState.asPublisher()
            }
            .map { state ->
                when (state) {
                    // With no else branch, this when must cover every OvertureAuthenticationState
                    // value, so any new value has to be mapped here.
                    OvertureAuthenticationState.NOT_AUTHENTICATED -> AuthenticationState.not_authentified
                    OvertureAuthenticationState.AUTHENTICATED -> AuthenticationState.authentified
                    OvertureAuthenticationState.LOGGED_IN -> AuthenticationState.logged_in
                }
            }
            .toObservable()

    /**
     * Emits the token string exactly as the repository provides it, with no mapping, after the
     * same switch to the current locator.
     */
    override fun getToken(): SCRATCHObservable<String> =
        ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { serviceLocator ->
                serviceLocator.overtureAccessTokenRepository.rawAccessToken.asPublisher()
            }
            .toObservable()

}
