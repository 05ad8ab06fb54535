/*
 * Timers are cancellables; the factory makes one-shot and repeating ones, and
 * FoundationConfiguration.timerFactory holds the instance that delay uses.
 */
package com.dralanor.trikot.foundation.timers

import com.dralanor.trikot.streams.cancellable.Cancellable
import kotlin.time.Duration

/**
 * A scheduled callback; cancel stops it before (or between) runs.
 */
interface Timer : Cancellable

interface TimerFactory {
    /** Runs [action] once after [delay]. */
    fun single(delay: Duration, action: () -> Unit): Timer

    /** Runs [action] every [period], the first time after one period. */
    fun repeatable(period: Duration, action: () -> Unit): Timer
}
