/*
 * Decides whether to offer the Voila dialog after the user's postal code changes.
 * shouldShowVoilaDialog reads the change state from the repository and checks the new code against
 * the Voila area. markAsShown only forwards to the repository's acknowledgeChange.
 */
package com.pelranex.common.usecase.voila.impl.voilaUserPostalCodeUpdateUseCase

import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.VoilaDisplay
import com.pelranex.common.repository.profile.UserPostalCodeUpdateRepository
import com.pelranex.common.usecase.voila.VoilaUserPostalCodeUpdateUseCase
import com.pelranex.common.voila.usecase.VoilaAreaUseCase

class VoilaUserPostalCodeUpdateUseCaseImpl(
    private val userPostalCodeUpdateRepository: UserPostalCodeUpdateRepository,
    private val voilaAreaUseCase: VoilaAreaUseCase
) : VoilaUserPostalCodeUpdateUseCase {

    override fun shouldShowVoilaDialog(): Promise<VoilaDisplay> {
        val postalCodeUpdate = userPostalCodeUpdateRepository.userPostalCodeHasChanged()
        val postalCodeChanged = postalCodeUpdate.hasChanged
        val postalCode = postalCodeUpdate.postalCode
        // If the code has not changed, the area lookup is skipped and the hidden display resolves
        // immediately.
        val shouldNotAsk = !postalCodeChanged
        if (shouldNotAsk) {
            return noVoilaDialog()
        }
        // Only the first value of the area stream is used. The postal code becomes the
        // description, so a change to a code inside the area gives VoilaDisplay(true, code). Any
        // error in the lookup resolves to the hidden display instead of failing the promise.
        return Promise.from(
            voilaAreaUseCase.isPostalCodeInsideVoilaArea(postalCode).first()
        ).onSuccessReturn { isVoilaAvailable ->
            Promise.resolve(VoilaDisplay(isVoilaAvailable, postalCode))
        }.onErrorReturn {
            noVoilaDialog()
        }
    }

    override fun markAsShown() {
        userPostalCodeUpdateRepository.acknowledgeChange()
    }

    private fun noVoilaDialog(): Promise<VoilaDisplay> = Promise.resolve(
        VoilaDisplay(
            shouldShow = false,
            description = ""
        )
    )

}
