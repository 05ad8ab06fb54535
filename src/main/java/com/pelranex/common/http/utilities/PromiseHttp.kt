/*
 * Starts the request publisher, then wraps it in a Promise. The optional cancellable manager gets
 * the publisher and is also handed to the Promise.
 */
package com.pelranex.common.http.utilities

import com.dralanor.trikot.http.requestPublisher.HttpRequestPublisher
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise

fun <T> promiseFromHttpRequestPublisher(
    httpRequestPublisher: HttpRequestPublisher<T>,
    cancellableManager: CancellableManager?,
): Promise<T> {
    httpRequestPublisher.execute()
    cancellableManager?.add(httpRequestPublisher)
    return Promise.from(httpRequestPublisher, cancellableManager)
}
