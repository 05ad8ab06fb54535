/*
 * Forwards ScreenReloadStrategy to common code. Reload reasons are re-emitted as
 * ReloadReasonCommon, and refreshIfNeeded and setReceivedDataState pass straight through to the
 * wrapped strategy.
 */
package com.pelranex.common.services.coreToCommon

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.ScreenReloadStrategyBridge
import com.pelranex.common.model.ReloadReasonCommon
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.viewmodel.ScreenReloadStrategy

class AndroidScreenReloadStrategyBridge(
    private val screenReloadStrategy: ScreenReloadStrategy
) : ScreenReloadStrategyBridge {

    override fun shouldReload(): ConcretePublisher<ReloadReasonCommon> {
        // The match is by enum name, so a reason with no common constant of the same name makes
        // valueOf throw inside the stream.
        return screenReloadStrategy.shouldReload().map { reloadReason ->
            ReloadReasonCommon.valueOf(reloadReason.name)
        }.toConcretePublisher()
    }

    override fun refreshIfNeeded() {
        screenReloadStrategy.refreshIfNeeded()
    }

    override fun setReceivedDataState() {
        screenReloadStrategy.setReceivedDataState()
    }
}
