/*
 * Stores the value and returns it only when it is non-null; a null leaves any existing entry
 * unchanged and returns null.
 */
package com.pelranex.common.extensions

fun <K, V> MutableMap<K, V>.putNonNull(key: K, value: V?) = value?.also { put(key, it) }
