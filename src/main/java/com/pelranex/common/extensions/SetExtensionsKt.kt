/*
 * Both functions return a copy with one element added or removed; the receiver is never changed.
 */
package com.pelranex.common.extensions

fun <T> Set<T>.toSetWithElementAdded(element: T): Set<T> {
    return this.toMutableSet().apply { add(element) }.toSet()
}

fun <T> Set<T>.toSetWithElementRemoved(element: T): Set<T> {
    return this.toMutableSet().apply { remove(element) }.toSet()
}
