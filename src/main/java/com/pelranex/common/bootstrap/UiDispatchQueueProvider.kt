/*
 * Acts as a stateless Koin definition that supplies the UI dispatch queue from VMDDispatchQueues.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UiDispatchQueueProvider : Function2<Scope, ParametersHolder, TrikotDispatchQueue> {

    /**
     * Reads VMDDispatchQueues.uiQueue on each call instead of creating a new queue.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TrikotDispatchQueue {
        return VMDDispatchQueues.uiQueue
    }
}
