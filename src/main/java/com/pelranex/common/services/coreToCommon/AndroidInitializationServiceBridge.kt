/*
 * Turns the initialization service's observable into a ConcretePublisher of
 * CoreInitializationState by mapping each emitted value to one of four states.
 */
package com.pelranex.common.services.coreToCommon

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.bridge.errors.SCRATCHUnauthorizedError
import com.pelranex.common.bridge.InitializationServiceBridge
import com.pelranex.common.bridge.InitializationServiceBridge.CoreInitializationState
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.service.InitializationService

class AndroidInitializationServiceBridge (
    private val initializationService: InitializationService
) : InitializationServiceBridge {
    override fun coreInitializationState() : ConcretePublisher<CoreInitializationState> {
        return  initializationService
            .initializationObservable
            .map {
                // The checks run in order, so a loading value reports PENDING even if it already
                // has a ready result. An app-ready result wins over any error. A non-unauthorized
                // error, or a value that is neither ready nor in error, falls to ERROR.
                when {
                    it?.isLoading ?: false -> CoreInitializationState.PENDING
                    it.result?.isAppReady ?: false -> CoreInitializationState.READY
                    it.hasErrors() && it.error is SCRATCHUnauthorizedError -> CoreInitializationState.UNAUTHORIZED
                    else -> CoreInitializationState.ERROR
                }
            }
            .toConcretePublisher()
    }
}
