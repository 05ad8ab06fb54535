/*
 * Implements a promise that settles once and is also a publisher. Its state is held in settled,
 * result and failure under one lock. Subscribers arriving before settling wait in a list and are
 * delivered by settle. Later subscribers are delivered at once by subscribe. The callbacks and
 * chaining operators all subscribe an internal Subscriber through whenSettled. create and from
 * produce promises that settle later.
 */
package com.dralanor.trikot.streams.reactive.promise

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * A result that comes once: it resolves with a value or rejects with an error, and never changes
 * after that. As a publisher it emits the value and completes, or fails, for every subscriber,
 * late ones included.
 */
class Promise<out T> private constructor() : ConcretePublisher<T> {
    private val lock = Any()
    /**
     * Separates a pending promise from one resolved with null, since result may legitimately be
     * null.
     */
    private var settled = false
    private var result: T? = null
    private var failure: Throwable? = null
    private val waiting = mutableListOf<PromiseSubscription>()

    /** The value once resolved, else null. */
    val value: T? get() = synchronized(lock) { result }

    /** The error once rejected, else null. */
    val error: Throwable? get() = synchronized(lock) { failure }

    internal fun settle(value: @UnsafeVariance T?, error: Throwable?) {
        val toNotify = synchronized(lock) {
            // Only the first settle counts. Later resolve or reject calls return here and leave
            // the state unchanged.
            if (settled) return
            settled = true
            result = value
            failure = error
            // Copies and clears the list under the lock, then delivers outside it so subscriber
            // code runs without the lock held.
            waiting.toList().also { waiting.clear() }
        }
        toNotify.forEach { it.deliver() }
    }

    internal fun resolveWith(value: @UnsafeVariance T) = settle(value, null)

    internal fun rejectWith(error: Throwable) = settle(null, error)

    override fun subscribe(s: Subscriber<in @UnsafeVariance T>) {
        val subscription = PromiseSubscription(s)
        s.onSubscribe(subscription)
        // Deciding under the lock closes the race with settle. Either the subscription is queued
        // before settle copies the list, or settled is already true and delivery happens here.
        val alreadySettled = synchronized(lock) {
            if (!settled) waiting.add(subscription)
            settled
        }
        if (alreadySettled) subscription.deliver()
    }

    private inner class PromiseSubscription(private val subscriber: Subscriber<in @UnsafeVariance T>) : Subscription {
        @Volatile
        private var cancelled = false

        fun deliver() {
            if (cancelled) return
            // Reuses cancelled as a delivered flag, so a second call does nothing.
            cancelled = true
            // No failure means a value, which may be null when T is nullable.
            val error = synchronized(lock) { failure }
            if (error != null) {
                subscriber.onError(error)
            } else {
                @Suppress("UNCHECKED_CAST")
                subscriber.onNext(synchronized(lock) { result } as T)
                subscriber.onComplete()
            }
        }

        override fun request(n: Long) {}

        override fun cancel() {
            cancelled = true
            synchronized(lock) { waiting.remove(this) }
        }
    }

    private fun whenSettled(block: (T?, Throwable?) -> Unit) {
        subscribe(object : Subscriber<@UnsafeVariance T> {
            override fun onSubscribe(s: Subscription) {}
            // Because whenSettled goes through subscribe, a callback added before settling runs on
            // the settling thread. One added afterwards runs at once on the caller's thread.
            override fun onNext(t: @UnsafeVariance T) = block(t, null)
            override fun onError(t: Throwable) = block(null, t)
            override fun onComplete() {}
        })
    }

    /**
     * Registers the callback and returns the same promise, so calls can be chained.
     */
    fun onSuccess(accept: (T) -> Unit): Promise<T> {
        whenSettled { value, error ->
            @Suppress("UNCHECKED_CAST")
            if (error == null) accept(value as T)
        }
        return this
    }

    fun onError(reject: (Throwable) -> Unit): Promise<T> {
        whenSettled { _, error -> if (error != null) reject(error) }
        return this
    }

    fun finally(execute: () -> Unit): Promise<T> {
        whenSettled { _, _ -> execute() }
        return this
    }

    /**
     * Chains a promise built from the value; an error skips the block and passes on.
     */
    fun <R> onSuccessReturn(block: (T) -> Promise<R>): Promise<R> = create { resolve, reject ->
        whenSettled { value, error ->
            if (error != null) {
                // The chained promise settles from the inner one through create's resolve and
                // reject. Only the first of them counts.
                reject(error)
            } else {
                try {
                    @Suppress("UNCHECKED_CAST")
                    block(value as T).onSuccess(resolve).onError(reject)
                } catch (e: Throwable) {
                    // A throw from block itself, rather than a rejection of the inner promise,
                    // rejects the chained promise.
                    reject(e)
                }
            }
        }
    }

    /**
     * Recovers from an error with a promise built from it; a value passes on unchanged.
     */
    fun onErrorReturn(block: (Throwable) -> Promise<@UnsafeVariance T>): Promise<T> = create { resolve, reject ->
        whenSettled { value, error ->
            if (error != null) {
                try {
                    block(error).onSuccess(resolve).onError(reject)
                } catch (e: Throwable) {
                    reject(e)
                }
            } else {
                // A value skips block and resolves the new promise with it.
                @Suppress("UNCHECKED_CAST")
                resolve(value as T)
            }
        }
    }

    companion object {
        /**
         * Settled before it is returned, so every subscriber is delivered at subscribe time.
         */
        fun <T> resolve(value: T): Promise<T> = Promise<T>().apply { resolveWith(value) }

        fun <T> reject(error: Throwable): Promise<T> = Promise<T>().apply { rejectWith(error) }

        /**
         * Runs [executor] at once; the first call to resolve or reject settles the promise and
         * later calls are ignored. A throw from the executor rejects it.
         */
        fun <T> create(executor: (resolve: (T) -> Unit, reject: (Throwable) -> Unit) -> Unit): Promise<T> {
            val promise = Promise<T>()
            try {
                executor(promise::resolveWith, promise::rejectWith)
            } catch (e: Throwable) {
                // If the executor resolved before throwing, this reject is ignored.
                promise.rejectWith(e)
            }
            return promise
        }

        /**
         * Settles with the first value of [publisher] (or its error) and cancels the subscription.
         * A publisher that completes empty rejects the promise. When [cancellableManager] is
         * cancelled first, the subscription stops and the promise stays pending.
         */
        fun <T> from(publisher: Publisher<T>, cancellableManager: CancellableManager? = null): Promise<T> {
            val promise = Promise<T>()
            publisher.subscribe(object : Subscriber<T> {
                private var subscription: Subscription? = null

                override fun onSubscribe(s: Subscription) {
                    subscription = s
                    // Cancelling through the manager cancels only the subscription. Nothing here
                    // settles the promise then.
                    cancellableManager?.add { s.cancel() }
                    // Asks for one item. A source that ignores demand, like the subjects here, may
                    // still send more, and settle keeps only the first.
                    s.request(1)
                }

                override fun onNext(t: T) {
                    // Cancels first, so a subject or other source that checks cancellation sends
                    // no further values while the promise's callbacks run.
                    subscription?.cancel()
                    promise.resolveWith(t)
                }

                override fun onError(t: Throwable) = promise.rejectWith(t)

                // After a value the promise is already settled and this is ignored. Only an empty
                // completion rejects.
                override fun onComplete() = promise.rejectWith(NoSuchElementException("Publisher completed without a value"))
            })
            return promise
        }
    }
}
