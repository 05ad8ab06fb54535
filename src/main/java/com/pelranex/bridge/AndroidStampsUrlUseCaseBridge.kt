/*
 * Adapts a stamps URL use case, obtained from the global service locator, into a SCRATCHObservable
 * of String for the bridge interface.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.usecase.StampsUrlUseCaseBridge
import com.pelranex.common.stamps.StampsUrlUseCase
import com.pelranex.extensions.toObservable

class AndroidStampsUrlUseCaseBridge : StampsUrlUseCaseBridge {
    /**
     * Built on first access, so the service locator must be ready before the first stampsUrl()
     * call.
     */
    private val stampsUrlUseCase: StampsUrlUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createStampsUrlUseCase()
    }

    override fun stampsUrl(): SCRATCHObservable<String> {
        return stampsUrlUseCase.stampsUrl.toObservable()
    }
}
