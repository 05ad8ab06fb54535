/*
 * Emits a fixed list of values one after another, each after its own delay, and then completes.
 * Each delay counts from the previous emission, not from subscription. Every subscribe copies the
 * list into a new subscription, so each subscriber replays the whole sequence independently, while
 * an empty list completes at once without calling onSubscribe. Cancelling sets a flag that is
 * checked before publishing and stops the pending timer.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.reactive.PublishSubjectImpl
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import kotlin.time.Duration

/**
 * V : T lets a list of a narrower type be published to subscribers of the wider type T.
 */
class ValuesOverTimePublisher<T, V : T>(
    private val values: List<DelayedValue<V>>,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory
) : PublishSubjectImpl<T>() {

    override fun subscribe(s: Subscriber<in T>) {
        if (values.isEmpty()) {
            s.onComplete()
        } else {
            val subscription = ValuesOverTimePublisherSubscription<T, V>(
                values = values.toMutableList(),
                downstream = s,
                timerFactory = timerFactory
            )
            // onSubscribe runs before scheduling so that a first value with zero delay is not
            // delivered before the subscriber holds its Subscription.
            s.onSubscribe(subscription)
            subscription.scheduleNextValue()
        }
    }

    data class DelayedValue<V>(
        val delay: Duration,
        val value: V
    )

    private class ValuesOverTimePublisherSubscription<T, V : T>(
        private val values: MutableList<DelayedValue<V>>,
        private val downstream: Subscriber<in T>,
        private val timerFactory: TimerFactory,
    ) : Subscription {
        /**
         * Holds the pending timer so that cancel can stop it.
         */
        val timerRef = AtomicReference<Timer?>(null)
        private var cancelled by atomic(false)

        fun scheduleNextValue() {
            // When this is reached from a timer callback, the timer being cancelled is the one
            // that just fired.
            timerRef.value?.cancel()

            val delayedValue = values.firstOrNull()
            if (delayedValue != null) {
                // A zero or negative delay publishes synchronously through publishNextValue, so a
                // run of such values is emitted within one call chain.
                if (delayedValue.delay > Duration.ZERO) {
                    val timer = timerFactory.single(delayedValue.delay) { publishNextValue() }
                    // The comparison is against the value just read, so the new timer is stored
                    // unless another thread changed the reference in between.
                    timerRef.compareAndSet(timerRef.value, timer)
                } else {
                    publishNextValue()
                }
            } else {
                timerRef.compareAndSet(timerRef.value, null)
                if (!cancelled) downstream.onComplete()
            }
        }

        fun publishNextValue() {
            if (!cancelled) {
                // The head is removed only here, so the item scheduled above is the same item that
                // gets emitted.
                val delayedValue = values.removeFirstOrNull()
                if (delayedValue != null) {
                    downstream.onNext(delayedValue.value)

                    scheduleNextValue()
                } else {
                    downstream.onComplete()
                }
            }
        }

        override fun request(n: Long) {
            // Demand is ignored; values are emitted according to their delays
        }

        /**
         * The flag is set first so that publishNextValue stops emitting even if the timer fires
         * before it is cancelled.
         */
        override fun cancel() {
            // The compareAndSet ensures only one caller stops a given timer.
            cancelled = true
            timerRef.value?.takeIf { timerRef.compareAndSet(it, null) }?.apply {
                cancel()
            }
        }
    }
}
