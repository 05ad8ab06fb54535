/*
 * Gives each subscriber its own upstream, built by the factory and bridged by an operator
 * subscription. That subscription's release cancels the subscriber's manager on cancel, error and
 * completion alike.
 */
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Builds a new publisher for each subscriber. The block gets a [CancellableManager] that is
 * cancelled when that subscriber cancels.
 */
class ColdPublisher<T>(private val factory: (CancellableManager) -> Publisher<T>) : ConcretePublisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        val cancellableManager = CancellableManager()
        val subscription = object : OperatorSubscription<T, T>(s) {
            override fun onValue(value: T) = emit(value)
            override fun onRelease() = cancellableManager.cancel()
        }
        s.onSubscribe(subscription)
        // A subscriber that cancelled inside onSubscribe never runs the factory.
        if (subscription.isCancelled) return
        val publisher = try {
            factory(cancellableManager)
        } catch (e: Throwable) {
            // A throwing factory becomes an error for this subscriber only.
            Publishers.error(e)
        }
        publisher.subscribe(subscription)
    }
}
