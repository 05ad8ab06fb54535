/*
 * Stubs the screen reload bridge for previews. shouldReload emits only ReloadReasonCommon.NONE,
 * and both other calls return Unit without side effects, so previewed screens receive no reload
 * reason.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.bridge.ScreenReloadStrategyBridge
import com.pelranex.common.model.ReloadReasonCommon

class ScreenReloadStrategyBridgePreview: ScreenReloadStrategyBridge {

    override fun shouldReload(): ConcretePublisher<ReloadReasonCommon> =
        just(ReloadReasonCommon.NONE).asConcretePublisher()

    override fun refreshIfNeeded() = Unit

    override fun setReceivedDataState() = Unit
}
