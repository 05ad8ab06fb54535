/*
 * Decides whether the Voila dialog should be shown, and records that it has been shown.
 */
package com.pelranex.common.usecase.voila

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.VoilaDisplay

interface VoilaUserPostalCodeUpdateUseCase {
    fun shouldShowVoilaDialog(): Promise<VoilaDisplay>
    fun markAsShown()
}
