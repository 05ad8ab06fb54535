/*
 * Wraps the java.util.concurrent AtomicReference with compare-and-swap helpers that either report
 * the value they found or throw, plus a property delegate whose reads and writes are atomic.
 */
package com.dralanor.trikot.foundation.concurrent

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that threads swap with compare-and-set; comparison is by reference.
 */
class AtomicReference<T>(initialValue: T) {
    private val reference = java.util.concurrent.atomic.AtomicReference(initialValue)

    val value: T get() = reference.get()

    /**
     * Comparison is by identity, not equals, so two equal but distinct boxed values do not match.
     */
    fun compareAndSet(expected: T, new: T): Boolean = reference.compareAndSet(expected, new)

    /**
     * Returns the value held before the call: the expected one when the swap happened.
     */
    fun compareAndSwap(expected: T, new: T): T {
        // Loops only when the value changed between the read and the swap; as soon as the current
        // value is not the expected one, that value is returned.
        while (true) {
            val current = reference.get()
            if (current !== expected) return current
            if (reference.compareAndSet(current, new)) return current
        }
    }

    /**
     * Sets the value only if it is still [expected]; throws when another thread changed it first.
     */
    fun setOrThrow(expected: T, new: T) {
        if (!compareAndSet(expected, new)) {
            throw IllegalStateException("Concurrent modification: value is no longer $expected")
        }
    }

    /**
     * Replaces the current value; throws when another thread changes it between the read and the
     * set.
     */
    fun setOrThrow(new: T) = setOrThrow(value, new)
}

/**
 * The same as the member; kept at top level for the callers that import it.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> AtomicReference<T>.setOrThrow(new: T) = setOrThrow(value, new)

/**
 * Property delegate backed by an [AtomicReference]: `var flag by atomic(false)`.
 */
fun <T> atomic(initialValue: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // The delegate keeps its own reference: each read and each write is atomic, but a read
    // followed by a write, as in flag = !flag, is not.
    private val reference = java.util.concurrent.atomic.AtomicReference(initialValue)
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = reference.get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = reference.set(value)
}
