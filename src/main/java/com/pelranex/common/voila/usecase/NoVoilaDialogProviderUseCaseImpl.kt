/*
 * A stub dialog provider that reports NOT_AVAILABLE for any trigger and never offers a main
 * dialog. It also ignores the callback saying a dialog was shown.
 */
package com.pelranex.common.voila.usecase

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.model.voila.VoilaDialogTrigger

import org.reactivestreams.Publisher

class NoVoilaDialogProviderUseCaseImpl : VoilaDialogProviderUseCase {
    override fun voilaAvailabilityForTrigger(trigger: VoilaDialogTrigger): Publisher<VoilaAvailability> {
        // The trigger is ignored, so every entry point gets the same NOT_AVAILABLE answer.
        return Publishers.just(VoilaAvailability(VoilaAvailabilityType.NOT_AVAILABLE, ""))
    }

    override fun getMainDialog(): Publisher<MainDialog> {
        return MainDialog.None.just()
    }

    /**
     * Left empty because no dialog is ever offered, so there is no shown state to record.
     */
    override fun onDialogShown(dialog: MainDialog) {}
}
