/*
 * Serializes blocks per queue on a shared cached thread pool. dispatch queues a block and, when no
 * drain is active, starts one that runs blocks until the queue is empty.
 */
package com.dralanor.trikot.foundation.concurrent.dispatchQueue

import java.util.ArrayDeque
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs blocks off the calling thread, one at a time and in the order they were dispatched. The
 * worker threads are shared by every queue; each queue only keeps its own order.
 */
class OperationDispatchQueue : TrikotDispatchQueue {
    private val pending = ArrayDeque<DispatchBlock>()
    private var running = false

    override fun dispatch(block: DispatchBlock) {
        synchronized(pending) {
            pending.add(block)
            // A drain that is already running will take this block, so at most one drain runs per
            // queue and order is kept.
            if (running) return
            running = true
        }
        executor.execute { drain() }
    }

    private fun drain() {
        while (true) {
            val next = synchronized(pending) {
                // Clearing running under the same lock that dispatch checks means a block added
                // after the empty poll starts a new drain instead of being stranded.
                pending.poll() ?: run {
                    running = false
                    null
                }
            } ?: return
            try {
                next()
            } catch (e: Throwable) {
                // A throwing block goes to the thread's handler, and the drain goes on to the next
                // block.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    private companion object {
        private val threadCount = AtomicInteger()
        val executor = Executors.newCachedThreadPool(ThreadFactory { runnable ->
            Thread(runnable, "OperationDispatchQueue-${threadCount.incrementAndGet()}").apply { isDaemon = true }
        })
    }
}
