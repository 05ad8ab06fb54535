/*
 * Provides the UI queue that property bindings deliver on; bindings made after uiQueue is
 * reassigned use the new queue.
 */
package com.dralanor.trikot.viewmodels.declarative.utilities

import android.os.Handler
import android.os.Looper
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.DispatchBlock
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue

object VMDDispatchQueues {
    /** Runs blocks on the main thread: at once when already there, else posted to it. */
    var uiQueue: TrikotDispatchQueue = MainThreadDispatchQueue()
}

private class MainThreadDispatchQueue : TrikotDispatchQueue {
    /**
     * The property is lazy, so the handler is created only when a block first arrives off the main
     * thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun dispatch(block: DispatchBlock) {
        // A thread without a looper gets null from myLooper, so its blocks are posted as well.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
