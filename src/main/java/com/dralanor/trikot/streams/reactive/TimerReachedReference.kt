/*
 * Wraps a timer subscription as a no-argument callback that reports its timer was reached.
 */
package com.dralanor.trikot.streams.reactive

class TimerReachedReference(private val receiver: TimerPublisher.TimerSubscription) : () -> Unit {
    override fun invoke() {
        receiver.timerReached()
    }
}
