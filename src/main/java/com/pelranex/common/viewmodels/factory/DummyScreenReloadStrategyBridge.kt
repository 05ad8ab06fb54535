/*
 * Placeholder ScreenReloadStrategyBridge whose reload stream offers only NONE and whose refresh
 * and data-state hooks do nothing.
 */
package com.pelranex.common.viewmodels.factory

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.bridge.ScreenReloadStrategyBridge
import com.pelranex.common.model.ReloadReasonCommon

internal class DummyScreenReloadStrategyBridge : ScreenReloadStrategyBridge {
    override fun shouldReload(): ConcretePublisher<ReloadReasonCommon> {
        // just publishes the single NONE value, adapted to the required publisher type.
        return just(ReloadReasonCommon.NONE).asConcretePublisher()
    }

    override fun refreshIfNeeded() {
        // no-op
    }

    override fun setReceivedDataState() {
        // no-op
    }
}
