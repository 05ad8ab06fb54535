/*
 * Never defers: a block's exceptions propagate straight out of dispatch to its caller.
 */
package com.dralanor.trikot.foundation.concurrent.dispatchQueue

/**
 * Runs each block at once on the calling thread.
 */
class SynchronousDispatchQueue : TrikotDispatchQueue {
    override fun dispatch(block: DispatchBlock) {
        block()
    }
}
