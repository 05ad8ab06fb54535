/*
 * Base machinery for stream operators: OperatorPublisher creates one OperatorSubscription per
 * subscriber, hands it downstream, then subscribes it upstream. The subscription filters every
 * signal through its cancelled and done flags. On the first terminal event or cancel, it releases
 * the upstream subscription and the operator's own resources.
 */
package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

/**
 * A publisher that runs one [OperatorSubscription] per subscriber between the upstream and that
 * subscriber.
 */
internal class OperatorPublisher<T, R>(
    private val upstream: Publisher<T>,
    private val createSubscription: (Subscriber<in R>) -> OperatorSubscription<T, R>
) : ConcretePublisher<R> {
    override fun subscribe(s: Subscriber<in R>) {
        val subscription = createSubscription(s)
        s.onSubscribe(subscription)
        // Cancelling inside onSubscribe keeps the upstream from ever being subscribed.
        if (!subscription.isCancelled) upstream.subscribe(subscription)
    }
}

/**
 * Upstream subscriber and downstream subscription of an operator. Nothing reaches the downstream
 * once it cancelled or once an error or completion was sent. An exception thrown by an operator's
 * block is sent downstream as an error.
 */
internal abstract class OperatorSubscription<T, R>(private val downstream: Subscriber<in R>) : Subscriber<T>, Subscription {
    @Volatile
    var isCancelled = false
        private set

    @Volatile
    private var isDone = false
    /**
     * Holds null until onSubscribe, then the upstream subscription, then the CANCELLED marker
     * after release.
     */
    private val upstream = AtomicReference<Subscription?>(null)
    private val isActive get() = !isCancelled && !isDone

    override fun onSubscribe(s: Subscription) {
        // A second subscription, or one that arrives after cancel or completion, is cancelled at
        // once.
        if (!isActive || !upstream.compareAndSet(null, s)) {
            s.cancel()
        } else {
            // Asks for everything, because downstream requests are ignored and values are pushed
            // as they come.
            s.request(Long.MAX_VALUE)
        }
    }

    override fun onNext(t: T) {
        if (!isActive) return
        try {
            onValue(t)
        } catch (e: Throwable) {
            fail(e)
        }
    }

    override fun onError(t: Throwable) {
        if (isActive) onUpstreamError(t)
    }

    override fun onComplete() {
        if (isActive) onUpstreamComplete()
    }

    protected abstract fun onValue(value: T)

    protected open fun onUpstreamError(error: Throwable) = fail(error)

    protected open fun onUpstreamComplete() = complete()

    protected fun emit(value: R) {
        if (isActive) downstream.onNext(value)
    }

    protected fun fail(error: Throwable) {
        if (!isActive) return
        // isDone is set before release and the downstream call, so signals raised during them are
        // dropped.
        isDone = true
        release()
        downstream.onError(error)
    }

    protected fun complete() {
        if (!isActive) return
        isDone = true
        release()
        downstream.onComplete()
    }

    override fun request(n: Long) {
        // Push based: values are delivered as they come.
    }

    override fun cancel() {
        if (isCancelled) return
        // Cancel only stops traffic; the downstream gets no error and no completion.
        isCancelled = true
        release()
    }

    private fun release() {
        // getAndSet makes the upstream get cancelled only once. If onSubscribe has not come yet,
        // the marker makes its compareAndSet fail, and the late subscription is cancelled.
        upstream.getAndSet(CANCELLED)?.let { if (it !== CANCELLED) it.cancel() }
        // onRelease can run twice, on completion and then on cancel, so overrides must tolerate a
        // repeat.
        onRelease()
    }

    /** Frees what the operator holds besides the upstream subscription (timers, inner streams). */
    protected open fun onRelease() {}

    private companion object {
        val CANCELLED = object : Subscription {
            override fun request(n: Long) {}
            override fun cancel() {}
        }
    }
}

internal fun <T, R> Publisher<T>.operator(createSubscription: (Subscriber<in R>) -> OperatorSubscription<T, R>): ConcretePublisher<R> =
    OperatorPublisher(this, createSubscription)

/**
 * An operator whose step only sees one value at a time.
 */
internal fun <T, R> Publisher<T>.step(onValue: (value: T, emit: (R) -> Unit) -> Unit): ConcretePublisher<R> =
    operator { downstream ->
        object : OperatorSubscription<T, R>(downstream) {
            override fun onValue(value: T) = onValue(value) { emit(it) }
        }
    }
