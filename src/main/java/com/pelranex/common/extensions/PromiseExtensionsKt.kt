/*
 * Connects promises with dispatch queues and coroutines. Success, error and finally callbacks can
 * be rerouted onto a queue, any value can be wrapped as a resolved promise, a coroutine's outcome
 * can be exposed as a promise, and a promise can be awaited inside a suspend function.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

fun <T> Promise<T>.onSuccessOn(queue: TrikotDispatchQueue, accept: (T) -> Unit): Promise<T> =
    onSuccess { queue.dispatch { accept(it) } }

fun <R> R.resolved(): Promise<R> {
    return Promise.resolve(this)
}

fun <T> Promise<T>.onErrorOn(queue: TrikotDispatchQueue, reject: (Throwable) -> Unit): Promise<T> =
    onError { queue.dispatch { reject(it) } }

fun <T> Promise<T>.finallyOn(queue: TrikotDispatchQueue, execute: () -> Unit): Promise<T> =
    finally { queue.dispatch { execute() } }

/**
 * Any Throwable from block rejects the promise, including a cancellation of the launched
 * coroutine.
 */
fun <T> CoroutineScope.launchAsPromise(block: suspend CoroutineScope.() -> T): Promise<T> {
    return Promise.create<T> { resolve, reject ->
        launch {
            try {
                resolve(block())
            } catch (e: Throwable) {
                reject(e)
            }
        }
    }
}

/**
 * Suspends until the promise settles: success resumes with the value, and error resumes by
 * throwing that exception.
 */
suspend fun <T> Promise<T>.launch() = suspendCoroutine<T> {
    onSuccess { result -> it.resume(result) }
    onError { exception -> it.resumeWithException(exception) }
}
