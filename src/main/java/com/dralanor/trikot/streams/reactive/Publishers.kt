/*
 * Builds ready-made publishers: one value then completion, an error, one that never ends, and a
 * behavior subject. Each subscribe first hands the subscriber a SimpleSubscription, then checks
 * its cancelled flag before every signal. A subscriber that cancels inside onSubscribe or onNext
 * therefore gets nothing further. Demand passed to request is ignored, so values are sent without
 * waiting for it.
 */
package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object Publishers {
    /** A subject holding [initialValue]; null means it starts with no value. */
    fun <T> behaviorSubject(initialValue: T? = null): BehaviorSubject<T> = BehaviorSubjectImpl(initialValue)

    /** Emits [value] to each subscriber, then completes. */
    fun <T> just(value: T): Publisher<T> = JustPublisher(value)

    /** Fails each subscriber with [error]. */
    fun <T> error(error: Throwable): Publisher<T> = object : ConcretePublisher<T> {
        override fun subscribe(s: Subscriber<in T>) {
            val subscription = SimpleSubscription()
            s.onSubscribe(subscription)
            if (!subscription.cancelled) s.onError(error)
        }
    }

    /** Never emits, never ends. */
    fun <T> never(): Publisher<T> = object : ConcretePublisher<T> {
        override fun subscribe(s: Subscriber<in T>) = s.onSubscribe(SimpleSubscription())
    }
}

/**
 * Only records cancellation. The publishers in this file read cancelled between signals.
 */
internal class SimpleSubscription : Subscription {
    @Volatile
    var cancelled = false

    override fun request(n: Long) {}

    override fun cancel() {
        cancelled = true
    }
}

private class JustPublisher<T>(private val value: T) : ConcretePublisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        val subscription = SimpleSubscription()
        s.onSubscribe(subscription)
        if (!subscription.cancelled) s.onNext(value)
        if (!subscription.cancelled) s.onComplete()
    }
}

fun <T> just(value: T): Publisher<T> = Publishers.just(value)

/**
 * The JvmName is needed because this extension and the top-level just(value) would both compile to
 * a static just(Object) on the JVM.
 */
@JvmName("justValue")
fun <T> T.just(): Publisher<T> = Publishers.just(this)

fun <T> T.asPublisher(): Publisher<T> = Publishers.just(this)
