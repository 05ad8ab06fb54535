/*
 * The single-method contract that observeOn, subscribeOn and StreamsConfiguration use to hand off
 * work.
 */
package com.dralanor.trikot.foundation.concurrent.dispatchQueue

typealias DispatchBlock = () -> Unit

/**
 * Runs blocks somewhere: inline, on a background worker, on the UI thread.
 */
interface TrikotDispatchQueue {
    fun dispatch(block: DispatchBlock)
}
