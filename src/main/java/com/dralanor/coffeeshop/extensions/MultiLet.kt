/*
 * The extension form below passes its receiver as the first value.
 */
package com.dralanor.coffeeshop.extensions

/** Runs [block] only when both values are non-null; otherwise returns null. */
inline fun <A : Any, B : Any, R> multiLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/**
 * Both forms compile to the same static signature, hence a distinct JVM name.
 */
@JvmName("multiLetWith")
inline fun <A : Any, B : Any, R> A?.multiLet(second: B?, block: (A, B) -> R): R? =
    multiLet(this, second, block)
