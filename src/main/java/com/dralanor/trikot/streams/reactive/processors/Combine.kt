/*
 * Combines publishers by their latest values. CombineLatestPublisher gives the downstream a
 * Coordinator as its subscription, then subscribes one Inner per source, indexed by position.
 * Every Inner shares the Coordinator's arrays and lock. The typed safeCombine overloads and
 * List.combine cast each slot of the untyped List<Any?> into tuples or a typed list. These casts
 * hold because slot i only ever receives values from source i.
 */
package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.foundation.Decuple
import com.dralanor.trikot.foundation.Quadruple
import com.dralanor.trikot.foundation.Quintuple
import com.dralanor.trikot.foundation.Sextuple
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Latest value of every source, in source order. Nothing is emitted until each source emitted
 * once; then every new value from any source emits again. Fails on the first error and completes
 * once every source completed.
 */
private class CombineLatestPublisher(private val sources: List<Publisher<*>>) : ConcretePublisher<List<Any?>> {
    override fun subscribe(s: Subscriber<in List<Any?>>) {
        val coordinator = Coordinator(s)
        s.onSubscribe(coordinator)
        sources.forEachIndexed { index, source ->
            if (!coordinator.isStopped) source.subscribe(coordinator.Inner(index))
        }
    }

    private inner class Coordinator(private val downstream: Subscriber<in List<Any?>>) : Subscription {
        private val lock = Any()
        /**
         * Values may themselves be null, so whether a source has emitted is tracked separately in
         * hasValue.
         */
        private val values = arrayOfNulls<Any?>(sources.size)
        private val hasValue = BooleanArray(sources.size)
        private val subscriptions = arrayOfNulls<Subscription>(sources.size)
        /**
         * Counts sources that have emitted at least once. Combinations start when it reaches the
         * number of sources.
         */
        private var seen = 0
        /**
         * Counts completed sources. The output completes only when this reaches the number of
         * sources.
         */
        private var completed = 0

        @Volatile
        var isStopped = false

        inner class Inner(private val index: Int) : Subscriber<Any?> {
            override fun onSubscribe(s: Subscription) {
                val keep = synchronized(lock) {
                    // A subscription arriving after stop is cancelled instead of stored, since
                    // stop has already gone over the array.
                    if (!isStopped) subscriptions[index] = s
                    !isStopped
                }
                if (keep) s.request(Long.MAX_VALUE) else s.cancel()
            }

            override fun onNext(t: Any?) {
                // Delivery happens under the lock, so every subscriber sees the combinations in
                // the order the values arrived.
                synchronized(lock) {
                    if (isStopped) return
                    if (!hasValue[index]) {
                        hasValue[index] = true
                        // Each source is counted once. With three sources, values A1, A2, B1 leave
                        // seen at 2 and emit nothing. C1 then emits [A2, B1, C1].
                        seen++
                    }
                    values[index] = t
                    // Copies the array, so later updates do not change lists already handed
                    // downstream.
                    if (seen == values.size) downstream.onNext(values.toList())
                }
            }

            override fun onError(t: Throwable) {
                synchronized(lock) {
                    if (isStopped) return
                    // Cancels every source already subscribed, then forwards the error once.
                    stop()
                    downstream.onError(t)
                }
            }

            override fun onComplete() {
                synchronized(lock) {
                    if (isStopped) return
                    completed++
                    if (completed == values.size) {
                        // Stops without cancelling, since every source has already completed.
                        isStopped = true
                        downstream.onComplete()
                    }
                }
            }
        }

        private fun stop() {
            isStopped = true
            subscriptions.forEach { it?.cancel() }
        }

        /**
         * Demand is ignored. Combinations are pushed as values arrive.
         */
        override fun request(n: Long) {}

        override fun cancel() {
            synchronized(lock) { stop() }
        }
    }
}

/**
 * The vararg becomes a list in argument order, which fixes each source's index.
 */
private fun combineLatest(vararg sources: Publisher<*>): Publisher<List<Any?>> = CombineLatestPublisher(sources.toList())

@Suppress("UNCHECKED_CAST")
fun <A, B> Publisher<A>.safeCombine(b: Publisher<B>): Publisher<Pair<A, B>> =
    combineLatest(this, b).map { Pair(it[0] as A, it[1] as B) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C> Publisher<A>.safeCombine(b: Publisher<B>, c: Publisher<C>): Publisher<Triple<A, B, C>> =
    combineLatest(this, b, c).map { Triple(it[0] as A, it[1] as B, it[2] as C) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D> Publisher<A>.safeCombine(
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>
): Publisher<Quadruple<A, B, C, D>> =
    combineLatest(this, b, c, d).map { Quadruple(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E> Publisher<A>.safeCombine(
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>
): Publisher<Quintuple<A, B, C, D, E>> =
    combineLatest(this, b, c, d, e).map { Quintuple(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F> Publisher<A>.safeCombine(
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>,
    f: Publisher<F>
): Publisher<Sextuple<A, B, C, D, E, F>> =
    combineLatest(this, b, c, d, e, f).map {
        Sextuple(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F)
    }

/**
 * The JvmName prevents a JVM clash with the extension of the same arity, which compiles to a
 * static method with identical parameters.
 */
@JvmName("safeCombineOf")
fun <A, B> safeCombine(a: Publisher<A>, b: Publisher<B>): Publisher<Pair<A, B>> = a.safeCombine(b)

@JvmName("safeCombineOf")
fun <A, B, C> safeCombine(a: Publisher<A>, b: Publisher<B>, c: Publisher<C>): Publisher<Triple<A, B, C>> =
    a.safeCombine(b, c)

@JvmName("safeCombineOf")
fun <A, B, C, D> safeCombine(
    a: Publisher<A>,
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>
): Publisher<Quadruple<A, B, C, D>> = a.safeCombine(b, c, d)

@JvmName("safeCombineOf")
fun <A, B, C, D, E> safeCombine(
    a: Publisher<A>,
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>
): Publisher<Quintuple<A, B, C, D, E>> = a.safeCombine(b, c, d, e)

/**
 * Slot k holds the latest value of the k-th argument, from a through j.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineOf")
fun <A, B, C, D, E, F, G, H, I, J> safeCombine(
    a: Publisher<A>,
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>,
    f: Publisher<F>,
    g: Publisher<G>,
    h: Publisher<H>,
    i: Publisher<I>,
    j: Publisher<J>
): Publisher<Decuple<A, B, C, D, E, F, G, H, I, J>> =
    combineLatest(a, b, c, d, e, f, g, h, i, j).map {
        Decuple(
            it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E,
            it[5] as F, it[6] as G, it[7] as H, it[8] as I, it[9] as J
        )
    }

/**
 * Same waiting rule as [safeCombine]: the pair comes once both emitted.
 */
fun <A, B> Publisher<A>.combine(other: Publisher<B>): Publisher<Pair<A, B>> = safeCombine(other)

/**
 * The latest values of all the publishers, in list order; an empty list emits an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<Publisher<T>>.combine(): Publisher<List<T>> =
    if (isEmpty()) just(emptyList()) else CombineLatestPublisher(this).map { it as List<T> }

/**
 * The JvmName prevents a clash with the List extension, which compiles to a static combine(List).
 */
@JvmName("combineOf")
fun <T> combine(publishers: List<Publisher<T>>): Publisher<List<T>> = publishers.combine()
