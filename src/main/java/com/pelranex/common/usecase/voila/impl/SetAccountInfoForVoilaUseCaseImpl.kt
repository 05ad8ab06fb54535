/*
 * Checks whether a postal code falls in the Voila service area and, if it does, saves it on the
 * user profile; in the other branches the user is refreshed. Both entry points run as promises on
 * one background coroutine scope built at construction. Each reads the current user once from the
 * repository. The registration variant passes the user's stored postal code into the other entry
 * point and waits for it to finish.
 */
package com.pelranex.common.usecase.voila.impl

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaUserUpdateData
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.usecase.voila.SetAccountInfoForVoilaUseCase
import com.pelranex.common.voila.usecase.VoilaAreaUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst
import org.koin.core.annotation.Factory

@Factory
class SetAccountInfoForVoilaUseCaseImpl(
    private val gigyaRepository: GigyaRepository,
    private val voilaAreaUseCase: VoilaAreaUseCase,
    coroutineFactory: CoroutineFactory
) : SetAccountInfoForVoilaUseCase {

    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    override fun setInfoForVoilaWithRegistrationPostalCode(): Promise<Unit> = coroutineScope.launchAsPromise {
        val user = gigyaRepository.user().first()
        // A NotSet user only triggers a refresh; a user that is neither NotSet nor Value leads to
        // no call at all.
        if (user == CommonGigyaUser.NotSet) {
            gigyaRepository.refreshUser()
        }
        else if (user is CommonGigyaUser.Value) {
            setInfoForVoila(postalCode = user.postalCode).awaitFirst()
        }
    }

    override fun setInfoForVoila(postalCode: String): Promise<Unit> = coroutineScope.launchAsPromise {
        val user = gigyaRepository.user().first()

        // The area lookup runs only for a Value user with at least one Voila flag false; when both
        // flags are true, the user is just refreshed.
        if (user is CommonGigyaUser.Value && (!user.voilaPostalCodeChecked || !user.voilaInServiceArea)) {
            val isPostalCodeInVoilaServiceArea = voilaAreaUseCase.isPostalCodeInsideVoilaArea(postalCode).asFlow().first()

            if (isPostalCodeInVoilaServiceArea) {
                // Only an in-area postal code is written to the profile; an out-of-area one leaves
                // the profile as it is and refreshes the user.
                gigyaRepository.updateUser(GigyaUserUpdateData.Voila(postalCode = postalCode))
            } else {
                gigyaRepository.refreshUser()
            }
        } else {
            gigyaRepository.refreshUser()
        }
    }


}
