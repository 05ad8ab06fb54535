/*
 * Exposes the platform application state to shared code as a publisher of the common
 * ApplicationState type, converting each state change as it is emitted.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.model.ApplicationState
import com.pelranex.extensions.toConcretePublisher

class AndroidSCRATCHApplicationStateBridge(
    private val applicationState: SCRATCHApplicationState
) : SCRATCHApplicationStateBridge {

    /**
     * A null emission fails the non-null assertion and throws.
     */
    override fun applicationState(): ConcretePublisher<ApplicationState> =
        applicationState.stateChangedObservable.map { it!!.toCommonType() }.toConcretePublisher()
}
