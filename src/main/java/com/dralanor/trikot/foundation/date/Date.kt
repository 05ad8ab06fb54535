/*
 * Wraps a millisecond timestamp; DateFactory.now reads the system clock again on every access.
 */
package com.dralanor.trikot.foundation.date

/**
 * A point in time, in milliseconds since the Unix epoch (UTC).
 */
data class Date(val epoch: Long) {
    companion object DateFactory {
        val now: Date get() = Date(System.currentTimeMillis())
    }
}
