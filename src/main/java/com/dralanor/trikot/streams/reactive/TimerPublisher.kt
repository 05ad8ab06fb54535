/*
 * Emits one Unit after a delay for each subscriber, using a timer taken from the TimerFactory.
 * subscribe hands out the TimerSubscription before starting it. A cancel inside onSubscribe
 * therefore stops the timer from ever being created.
 */
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import kotlin.time.Duration

/**
 * Emits Unit once after [delay], then completes; each subscriber has its own timer.
 */
class TimerPublisher(
    private val delay: Duration,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory
) : ConcretePublisher<Unit> {

    override fun subscribe(s: Subscriber<in Unit>) {
        val subscription = TimerSubscription(s)
        s.onSubscribe(subscription)
        subscription.start(timerFactory, delay)
    }

    class TimerSubscription(private val subscriber: Subscriber<in Unit>) : Subscription {
        @Volatile
        private var cancelled = false
        private var timer: Timer? = null

        internal fun start(timerFactory: TimerFactory, delay: Duration) {
            if (cancelled) return
            timer = timerFactory.single(delay, TimerReachedReference(this))
            // Checks again because cancel may run on another thread after the first check but
            // before timer is assigned, when it had no timer to cancel.
            if (cancelled) timer?.cancel()
        }

        fun timerReached() {
            if (cancelled) return
            // Setting cancelled first makes the signal one-shot. A later cancel then only cancels
            // the timer.
            cancelled = true
            subscriber.onNext(Unit)
            subscriber.onComplete()
        }

        override fun request(n: Long) {}

        override fun cancel() {
            cancelled = true
            timer?.cancel()
        }
    }
}
