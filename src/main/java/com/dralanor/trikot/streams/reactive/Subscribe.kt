/*
 * Adapts three callbacks into a Reactive Streams Subscriber tied to a CancellableManager. In
 * onSubscribe the subscriber registers itself with the manager and requests unbounded demand. Its
 * active flag drops on error, completion or cancel, after which every callback is ignored. The
 * shorter overloads pass empty onError and onCompleted blocks.
 */
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Subscribes until [cancellableManager] is cancelled; an error without [onError] is dropped.
 */
fun <T> Publisher<T>.subscribe(cancellableManager: CancellableManager, onNext: (T) -> Unit) =
    subscribe(cancellableManager, onNext, {}, {})

fun <T> Publisher<T>.subscribe(
    cancellableManager: CancellableManager,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
) = subscribe(cancellableManager, onNext, onError, {})

fun <T> Publisher<T>.subscribe(
    cancellableManager: CancellableManager,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onCompleted: () -> Unit
) {
    subscribe(CancellableSubscriber(cancellableManager, onNext, onError, onCompleted))
}

private class CancellableSubscriber<T>(
    private val cancellableManager: CancellableManager,
    private val onNextBlock: (T) -> Unit,
    private val onErrorBlock: (Throwable) -> Unit,
    private val onCompletedBlock: () -> Unit
) : Subscriber<T>, Cancellable {
    @Volatile
    private var active = true
    /**
     * Set in onSubscribe. A cancel before then only clears active.
     */
    private var subscription: Subscription? = null

    override fun onSubscribe(s: Subscription) {
        subscription = s
        cancellableManager.add(this)
        // Skips the request if cancel already ran, for instance during add.
        if (active) s.request(Long.MAX_VALUE)
    }

    override fun onNext(t: T) {
        if (active) onNextBlock(t)
    }

    override fun onError(t: Throwable) {
        if (active) {
            // Cleared before the block runs, so a second final signal is dropped.
            active = false
            onErrorBlock(t)
        }
    }

    override fun onComplete() {
        if (active) {
            active = false
            onCompletedBlock()
        }
    }

    override fun cancel() {
        active = false
        subscription?.cancel()
    }
}
