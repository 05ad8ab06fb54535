package com.dralanor.trikot.viewmodels.declarative.utilities

import android.os.Handler
import android.os.Looper
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.DispatchBlock
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import java.util.concurrent.atomic.AtomicInteger

object VMDDispatchQueues {
    /**
     * Runs blocks on the main thread in the order they are dispatched: at once when already there
     * and no block posted from another thread waits, else posted to it (a value a background
     * thread posted must not land after a newer one set on the main thread).
     */
    var uiQueue: TrikotDispatchQueue = MainThreadDispatchQueue()
}

private class MainThreadDispatchQueue : TrikotDispatchQueue {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val posted = AtomicInteger()

    override fun dispatch(block: DispatchBlock) {
        if (Looper.myLooper() == Looper.getMainLooper() && posted.get() == 0) {
            block()
        } else {
            posted.incrementAndGet()
            handler.post {
                posted.decrementAndGet()
                block()
            }
        }
    }
}
