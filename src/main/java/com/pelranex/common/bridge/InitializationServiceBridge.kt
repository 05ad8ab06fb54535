/*
 * Publishes the core initialization state as a stream: READY, PENDING, UNAUTHORIZED or ERROR.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher

interface InitializationServiceBridge {
    fun coreInitializationState(): ConcretePublisher<CoreInitializationState>

    enum class CoreInitializationState {
        READY,
        PENDING,
        UNAUTHORIZED,
        ERROR
    }
}
