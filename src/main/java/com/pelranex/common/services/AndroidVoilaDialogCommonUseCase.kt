/*
 * Adapts the common Voila dialog provider to the bridge interface. It converts the trigger into
 * the common type, queries availability, and converts each result back into the core type as a
 * SCRATCHObservable.
 */
package com.pelranex.common.services

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.VoilaAvailabilityCore
import com.pelranex.bridge.VoilaDialogTriggerCore
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCase
import com.pelranex.extensions.toObservable
import com.pelranex.util.toCommonType
import com.pelranex.util.toCoreType

class AndroidVoilaDialogCommonUseCase : VoilaDialogCommonUseCase {
    /**
     * Lazy, so the service locator is first read on the first availability query and must be ready
     * by then.
     */
    private val voilaDialogProviderUseCase: VoilaDialogProviderUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createVoilaDialogProviderUseCase()
    }

    /**
     * The map runs on every emission, so each availability change is converted on its way through.
     */
    override fun voilaAvailabilityForTrigger(trigger: VoilaDialogTriggerCore): SCRATCHObservable<VoilaAvailabilityCore> =
        voilaDialogProviderUseCase.voilaAvailabilityForTrigger(trigger.toCommonType()).map { it.toCoreType() }.toObservable()
}
