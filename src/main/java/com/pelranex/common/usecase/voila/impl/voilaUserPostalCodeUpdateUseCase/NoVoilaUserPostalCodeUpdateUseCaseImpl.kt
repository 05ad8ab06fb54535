/*
 * Turns off the postal-code dialog. shouldShowVoilaDialog always resolves at once to a display
 * with shouldShow false and an empty description, and markAsShown does nothing.
 */
package com.pelranex.common.usecase.voila.impl.voilaUserPostalCodeUpdateUseCase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.VoilaDisplay
import com.pelranex.common.usecase.voila.VoilaUserPostalCodeUpdateUseCase

class NoVoilaUserPostalCodeUpdateUseCaseImpl: VoilaUserPostalCodeUpdateUseCase {

    override fun shouldShowVoilaDialog(): Promise<VoilaDisplay> = Promise.resolve(
        VoilaDisplay(
            shouldShow = false,
            description = ""
        )
    )

    override fun markAsShown() {}
}
