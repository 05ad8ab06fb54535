/*
 * Creates timers on one shared daemon scheduler thread. Each Timer wraps its ScheduledFuture and
 * cancels it without interrupting a callback that is already running.
 */
package com.dralanor.trikot.foundation.timers

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/**
 * Timers on one shared daemon thread, so callbacks run one at a time in firing order.
 */
class DefaultTimerFactory : TimerFactory {
    /**
     * A negative delay is clamped to zero, so the action fires as soon as the thread is free.
     */
    override fun single(delay: Duration, action: () -> Unit): Timer =
        ScheduledTimer(scheduler.schedule({ action() }, delay.inWholeMilliseconds.coerceAtLeast(0), TimeUnit.MILLISECONDS))

    override fun repeatable(period: Duration, action: () -> Unit): Timer {
        // Fixed-rate scheduling rejects a zero period, so anything under 1 ms, such as 500 µs,
        // becomes 1 ms.
        val millis = period.inWholeMilliseconds.coerceAtLeast(1)
        return ScheduledTimer(scheduler.scheduleAtFixedRate({ action() }, millis, millis, TimeUnit.MILLISECONDS))
    }

    private class ScheduledTimer(private val future: ScheduledFuture<*>) : Timer {
        override fun cancel() {
            future.cancel(false)
        }
    }

    private companion object {
        /**
         * With a single thread, a slow action delays every other timer.
         */
        val scheduler = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "TrikotTimer").apply { isDaemon = true }
        }
    }
}
