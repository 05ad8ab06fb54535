/*
 * Streams ApplicationState values so subscribers can react to changes in application state.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.model.ApplicationState

public interface SCRATCHApplicationStateBridge {
    public fun applicationState(): ConcretePublisher<ApplicationState>
}
