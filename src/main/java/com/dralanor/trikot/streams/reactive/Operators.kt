/*
 * Stream operators over Reactive Streams publishers. Most are built with operator or step, so each
 * subscriber gets its own OperatorSubscription and its own state; startWith, subscribeOn and
 * shared write their own subscribe. A throwing user block becomes a downstream error. Each
 * operator's onRelease frees its timers or inner subscriptions when the stream ends or is
 * cancelled.
 */
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import kotlin.time.Duration

/**
 * An exception from block is caught by the subscription and sent downstream as an error.
 */
fun <T, R> Publisher<T>.map(block: (T) -> R): Publisher<R> = step { value, emit -> emit(block(value)) }

fun <T> Publisher<T>.filter(predicate: (T) -> Boolean): Publisher<T> =
    step { value, emit -> if (predicate(value)) emit(value) }

/**
 * Maps each value and drops those mapped to null.
 */
fun <T, R : Any> Publisher<T>.filterNotNull(block: (T) -> R?): Publisher<R> =
    step { value, emit -> block(value)?.let(emit) }

/**
 * Drops a value equal to the one before it.
 */
fun <T> Publisher<T>.distinctUntilChanged(): Publisher<T> = operator { downstream ->
    object : OperatorSubscription<T, T>(downstream) {
        // A separate flag is needed because null can be a real value; with values 1, 1, 2, 1, this
        // emits 1, 2, 1.
        private var hasPrevious = false
        private var previous: T? = null

        override fun onValue(value: T) {
            if (hasPrevious && previous == value) return
            hasPrevious = true
            previous = value
            emit(value)
        }
    }
}

/**
 * The first value, as a promise: the upstream is subscribed at once and cancelled after its first
 * value. An upstream that ends without a value rejects it.
 */
fun <T> Publisher<T>.first(): Promise<T> = Promise.from(this)

fun <T> Publisher<T>.skip(count: Int): Publisher<T> = operator { downstream ->
    object : OperatorSubscription<T, T>(downstream) {
        private var skipped = 0

        override fun onValue(value: T) {
            // skip(2) on a, b, c emits only c, and a count of zero or less emits everything.
            if (skipped < count) skipped++ else emit(value)
        }
    }
}

/**
 * Each value comes paired with the value before it (null for the first one).
 */
fun <T> Publisher<T>.withPreviousValue(): Publisher<Pair<T?, T>> = operator { downstream ->
    object : OperatorSubscription<T, Pair<T?, T>>(downstream) {
        private var previous: T? = null

        override fun onValue(value: T) {
            // 1 then 2 emits (null, 1) and then (1, 2); a null upstream value also pairs as null.
            val pair = previous to value
            previous = value
            emit(pair)
        }
    }
}

/**
 * An upstream error becomes one last value, then the stream completes.
 */
fun <T> Publisher<T>.onErrorReturn(block: (Throwable) -> T): Publisher<T> = operator { downstream ->
    object : OperatorSubscription<T, T>(downstream) {
        override fun onValue(value: T) = emit(value)

        override fun onUpstreamError(error: Throwable) {
            val replacement = try {
                block(error)
            } catch (e: Throwable) {
                // If block throws, that exception replaces the original one as the error.
                return fail(e)
            }
            emit(replacement)
            // Completing marks the subscription done, so the replacement is the last value and
            // later upstream signals are dropped.
            complete()
        }
    }
}

/**
 * Emits [value] to each subscriber before the upstream values.
 */
fun <T> Publisher<T>.startWith(value: T): Publisher<T> {
    val upstream = this
    return object : ConcretePublisher<T> {
        override fun subscribe(s: Subscriber<in T>) {
            val subscription = object : OperatorSubscription<T, T>(s) {
                override fun onValue(value: T) = emit(value)
                fun start(first: T) = emit(first)
            }
            s.onSubscribe(subscription)
            // The start value is emitted synchronously inside subscribe, before the upstream is
            // subscribed; a subscriber that cancels while handling it stops the upstream
            // subscription.
            subscription.start(value)
            if (!subscription.isCancelled) upstream.subscribe(subscription)
        }
    }
}

/**
 * Each value starts [block]'s publisher and cancels the one started for the previous value, so
 * only the latest inner publisher is heard. Completes once the upstream and the current inner
 * publisher both completed.
 */
fun <T, R> Publisher<T>.switchMap(block: (T) -> Publisher<R>): Publisher<R> = operator { downstream ->
    object : OperatorSubscription<T, R>(downstream) {
        private val lock = Any()
        // Counts inner publishers; callbacks from an inner whose id no longer matches are ignored.
        private var generation = 0
        private var inner: Subscription? = null
        // Starts true, so an upstream that completes before any value completes the stream at
        // once.
        private var innerDone = true
        private var upstreamDone = false

        override fun onValue(value: T) {
            // block runs outside the lock; if it throws, the resulting error releases the stream,
            // which also cancels the current inner.
            val publisher = block(value)
            val current = synchronized(lock) {
                // inner may still be null when the previous inner has not reached onSubscribe;
                // that inner then sees an old id and cancels itself.
                inner?.cancel()
                inner = null
                innerDone = false
                ++generation
            }
            publisher.subscribe(InnerSubscriber(current))
        }

        override fun onUpstreamComplete() {
            val finished = synchronized(lock) {
                upstreamDone = true
                innerDone
            }
            if (finished) complete()
        }

        override fun onRelease() {
            synchronized(lock) {
                // Raising the generation makes late callbacks from the cancelled inner count for
                // nothing.
                generation++
                inner?.cancel()
                inner = null
            }
        }

        private fun isCurrent(id: Int) = synchronized(lock) { id == generation }

        inner class InnerSubscriber(private val id: Int) : Subscriber<R> {
            override fun onSubscribe(s: Subscription) {
                val accepted = synchronized(lock) {
                    if (id == generation) inner = s
                    id == generation
                }
                if (accepted) s.request(Long.MAX_VALUE) else s.cancel()
            }

            override fun onNext(t: R) {
                if (isCurrent(id)) emit(t)
            }

            override fun onError(t: Throwable) {
                // An error from the current inner ends the whole stream.
                if (isCurrent(id)) fail(t)
            }

            override fun onComplete() {
                val finished = synchronized(lock) {
                    // This return leaves onComplete from inside the inline synchronized block, so
                    // a stale inner's completion is ignored.
                    if (id != generation) return
                    innerDone = true
                    upstreamDone
                }
                // The stream completes only when both sides are done; an inner that completes
                // while the upstream is still open waits for the upstream.
                if (finished) complete()
            }
        }
    }
}

/**
 * Values are delivered on [dispatchQueue], in order.
 */
fun <T> Publisher<T>.observeOn(dispatchQueue: TrikotDispatchQueue): Publisher<T> = operator { downstream ->
    object : OperatorSubscription<T, T>(downstream) {
        // All three signals go through the same queue, so on a queue that keeps order, completion
        // and errors arrive after the values before them.
        override fun onValue(value: T) = dispatchQueue.dispatch { emit(value) }
        override fun onUpstreamError(error: Throwable) = dispatchQueue.dispatch { fail(error) }
        override fun onUpstreamComplete() = dispatchQueue.dispatch { complete() }
    }
}

/**
 * The subscription to the upstream (and the work it starts) happens on [dispatchQueue].
 */
fun <T> Publisher<T>.subscribeOn(dispatchQueue: TrikotDispatchQueue): Publisher<T> {
    val upstream = this
    return object : ConcretePublisher<T> {
        override fun subscribe(s: Subscriber<in T>) {
            val subscription = object : OperatorSubscription<T, T>(s) {
                override fun onValue(value: T) = emit(value)
            }
            s.onSubscribe(subscription)
            // Cancelling before the queued block runs means the upstream is never subscribed.
            dispatchQueue.dispatch {
                if (!subscription.isCancelled) upstream.subscribe(subscription)
            }
        }
    }
}

/**
 * Each value is emitted [duration] after it arrived; order is kept. Completion and errors wait
 * for the values before them.
 */
fun <T> Publisher<T>.delay(duration: Duration): Publisher<T> = operator { downstream ->
    object : OperatorSubscription<T, T>(downstream) {
        private val timers = mutableSetOf<Timer>()

        private fun later(action: () -> Unit) {
            val timerFactory = FoundationConfiguration.timerFactory
            // The timer is referenced inside its own callback. Creating it while holding the lock
            // makes that callback's remove wait until add has run, even with a zero delay.
            lateinit var timer: Timer
            synchronized(timers) {
                // Order depends on the factory firing equal delays in the order they were
                // scheduled, as DefaultTimerFactory's single thread does. For example, with a 100
                // ms delay, values at 0 and 30 ms and a completion at 50 ms come out at 100, 130
                // and 150 ms.
                timer = timerFactory.single(duration) {
                    synchronized(timers) { timers.remove(timer) }
                    action()
                }
                timers.add(timer)
            }
        }

        override fun onValue(value: T) = later { emit(value) }
        override fun onUpstreamError(error: Throwable) = later { fail(error) }
        override fun onUpstreamComplete() = later { complete() }

        override fun onRelease() {
            synchronized(timers) {
                // Pending signals, including a delayed completion or error, are dropped on
                // release.
                timers.forEach { it.cancel() }
                timers.clear()
            }
        }
    }
}

/**
 * A value is emitted only when no other value followed it within [timeout].
 */
fun <T> Publisher<T>.debounce(timeout: Duration): Publisher<T> =
    switchMap { value -> TimerPublisher(timeout).map { value } }

/**
 * One upstream subscription for all subscribers: it starts with the first subscriber and stops
 * when the last one leaves. A late subscriber first gets the latest value.
 */
fun <T> Publisher<T>.shared(): Publisher<T> = SharedPublisher(this)

/**
 * Keeps at most one Connection at a time; the lock guards which one is current and its subscriber
 * count.
 */
private class SharedPublisher<T>(private val upstream: Publisher<T>) : ConcretePublisher<T> {
    private val lock = Any()
    private var connection: Connection? = null

    // The Connection is both the upstream's subscriber and a behavior subject that fans values out
    // to every downstream subscriber.
    private inner class Connection : BehaviorSubjectImpl<T>(), Subscriber<T> {
        var upstreamSubscription: Subscription? = null
        var count = 0

        override fun onSubscribe(s: Subscription) {
            val keep = synchronized(lock) {
                // An upstream subscription that reaches a Connection which is no longer current is
                // cancelled.
                if (connection === this) upstreamSubscription = s
                connection === this
            }
            if (keep) s.request(Long.MAX_VALUE) else s.cancel()
        }

        override fun onNext(t: T) {
            value = t
        }

        override fun onError(t: Throwable) {
            error = t
        }

        override fun onComplete() = complete()
    }

    override fun subscribe(s: Subscriber<in T>) {
        val (current, isNew) = synchronized(lock) {
            val existing = connection
            val current = existing ?: Connection().also { connection = it }
            // Counting under the lock keeps a concurrent disconnect from tearing down a connection
            // that has just gained a subscriber.
            current.count++
            current to (existing == null)
        }
        // Subscribing to the connection before the upstream keeps the first subscriber from
        // missing values that the upstream emits synchronously.
        current.subscribe(object : Subscriber<T> {
            private var cancelled = false

            override fun onSubscribe(subscription: Subscription) {
                s.onSubscribe(object : Subscription {
                    override fun request(n: Long) = subscription.request(n)

                    override fun cancel() {
                        // The flag makes each subscriber decrement the count only once, however
                        // often it cancels.
                        if (cancelled) return
                        cancelled = true
                        subscription.cancel()
                        disconnect(current)
                    }
                })
            }

            override fun onNext(t: T) = s.onNext(t)
            override fun onError(t: Throwable) = s.onError(t)
            override fun onComplete() = s.onComplete()
        })
        // Only the call that created the connection subscribes upstream, and it does so outside
        // the lock.
        if (isNew) upstream.subscribe(current)
    }

    private fun disconnect(current: Connection) {
        val toCancel = synchronized(lock) {
            current.count--
            if (current.count > 0 || connection !== current) return
            // Clearing the connection makes the next subscriber build a new one and subscribe
            // upstream afresh.
            connection = null
            current.upstreamSubscription
        }
        // This is null when the upstream has not called onSubscribe yet; its later onSubscribe is
        // then cancelled by the check in Connection.
        toCancel?.cancel()
    }
}
