/*
 * Adapts the shared profile repository to platform observables and promises. Each call first takes
 * a service locator from ServiceLocatorHolder, then works through that locator's
 * overtureProfileRepository. Reads become a live stream of core Profile values. Diet updates run
 * as a coroutine on the main dispatcher and report the outcome as a boolean promise.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.user.OvertureProfile
import com.pelranex.common.user.ProfileUpdateData
import com.pelranex.context.iga.Profile
import com.pelranex.extensions.toObservable
import com.pelranex.model.mealplanner.recipe.Diet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.asPublisher

class AndroidOvertureProfileRepositoryBackBridge : OvertureProfileRepositoryBackBridge {

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun getProfile(): SCRATCHObservable<Profile> {
        return ServiceLocatorHolder
            .serviceLocatorPublisher
            .switchMap {
                // switchMap drops the previous locator's profile flow whenever a new locator is
                // published, so the stream follows the most recently published one.
                it.overtureProfileRepository.getProfile().asPublisher()
            }
            .map {
                @Suppress("KotlinConstantConditions")
                when(it) {
                    // An unset profile maps to a default Profile rather than an error, so
                    // subscribers still receive a value.
                    OvertureProfile.NotSet -> Profile()
                    is OvertureProfile.Value -> it.toCore()
                }
            }
            .toObservable()
    }

    override fun updateProfileDiet(diet: Diet): SCRATCHPromise<Boolean> {
        return Promise.from(
            ServiceLocatorHolder
                .serviceLocatorPublisher
                .first()
        )
            .onSuccessReturn { serviceLocator ->
                coroutineScope.launchAsPromise {
                    try {
                        serviceLocator.overtureProfileRepository.updateProfile(
                            ProfileUpdateData.Diet(diet.toCommon())
                        )
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
            }
            .toSCRATCHPromise()
    }
}
