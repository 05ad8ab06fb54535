/*
 * Dialog provider contract that adds a stream of Voila availability for a given dialog trigger.
 */
package com.pelranex.common.voila.usecase

import com.pelranex.common.dialog.MainDialogProviderUseCase
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaDialogTrigger
import org.reactivestreams.Publisher

interface VoilaDialogProviderUseCase : MainDialogProviderUseCase {

    fun voilaAvailabilityForTrigger(trigger: VoilaDialogTrigger): Publisher<VoilaAvailability>
}
