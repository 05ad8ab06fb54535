/*
 * Exposes the current Gigya user from the service locator's repository as SCRATCH observables,
 * switching to the user stream of each newly published service locator.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toObservable
import com.pelranex.service.gigya.GigyaUser
import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlinx.coroutines.reactive.asPublisher

class AndroidGigyaRepositoryBackBridge : GigyaRepositoryBackBridge {
    /**
     * Each emitted user is converted to the core GigyaUser, so a NotSet value becomes
     * GigyaUser.notSet().
     */
    override fun getUser(): SCRATCHObservable<GigyaUser> =
        ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { serviceLocator ->
                serviceLocator.gigyaRepository.user().asPublisher<CommonGigyaUser>()
            }
            .map { it.toCore() }
            .toObservable()

    /**
     * Reads isLoggedIn straight from the common user without converting it, emitting one Boolean
     * per user emission.
     */
    override fun isLoggedIn(): SCRATCHObservable<Boolean> =
        ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { serviceLocator ->
                serviceLocator.gigyaRepository.user().asPublisher<CommonGigyaUser>()
            }
            .map { it.isLoggedIn }
            .toObservable()

}
