/*
 * Streams reload reasons for a screen, and lets callers report received data or ask for a refresh.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.model.ReloadReasonCommon

interface ScreenReloadStrategyBridge {
    fun shouldReload(): ConcretePublisher<ReloadReasonCommon>

    fun setReceivedDataState()
    fun refreshIfNeeded()
}
