/*
 * Marks publishers as this library's own and adapts foreign ones by forwarding subscribe
 * unchanged.
 */
package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * A publisher written in this library (or wrapped by [asConcretePublisher]).
 */
interface ConcretePublisher<out T> : Publisher<@UnsafeVariance T>

private class WrappedPublisher<T>(private val source: Publisher<T>) : ConcretePublisher<T> {
    override fun subscribe(s: Subscriber<in T>) = source.subscribe(s)
}

/**
 * An existing ConcretePublisher is returned as it is, so it is never wrapped twice.
 */
fun <T> Publisher<T>.asConcretePublisher(): ConcretePublisher<T> =
    this as? ConcretePublisher<T> ?: WrappedPublisher(this)
