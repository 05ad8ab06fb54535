/*
 * Forwards to coffeeshop's multiLet, both as a plain function and as an extension on the first
 * value.
 */
package com.pelranex.common.extensions

/** Runs [block] only when both values are non-null; otherwise returns null. */
inline fun <A : Any, B : Any, R> multiLet(first: A?, second: B?, block: (A, B) -> R): R? =
    com.dralanor.coffeeshop.extensions.multiLet(first, second, block)

/**
 * JvmName is needed because both forms compile to the same static multiLet(Object, Object,
 * Function2).
 */
@JvmName("multiLetWith")
inline fun <A : Any, B : Any, R> A?.multiLet(second: B?, block: (A, B) -> R): R? =
    com.dralanor.coffeeshop.extensions.multiLet(this, second, block)
