/*
 * The one-method stop contract shared by timers, managers and HTTP publishers.
 */
package com.dralanor.trikot.streams.cancellable

/**
 * Something that can be stopped: a subscription, a request, a timer.
 */
interface Cancellable {
    fun cancel()
}
