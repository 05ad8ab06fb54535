/*
 * Acts as a Koin definition that produces a TrikotDispatchQueue backed by OperationDispatchQueue.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.OperationDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OperationDispatchQueueProvider : Function2<Scope, ParametersHolder, TrikotDispatchQueue> {

    /**
     * Constructs a new OperationDispatchQueue on every call, so whether the queue is shared
     * depends on how Koin registers this definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TrikotDispatchQueue {
        return OperationDispatchQueue()
    }
}
