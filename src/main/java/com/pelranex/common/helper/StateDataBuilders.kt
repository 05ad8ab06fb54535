/*
 * Wraps DataState's Pending, Data and Error constructors with the error type fixed to Throwable,
 * so callers never spell out both type arguments.
 */
package com.pelranex.common.helper

import com.dralanor.trikot.datasources.DataState

/**
 * Builders of DataState with Throwable errors, in the plain form and in the receiver form used by
 * the shared code (`value.stateDataData()`, `error.stateDataError()`).
 */
fun <V> stateDataPending(value: V? = null): DataState<V, Throwable> = DataState.Pending(value)

fun <V> stateDataData(value: V): DataState<V, Throwable> = DataState.Data(value)

fun <V> stateDataError(error: Throwable, value: V? = null): DataState<V, Throwable> = DataState.Error(error, value)

/**
 * The receiver forms need their own JVM names because, once erased, they have the same signatures
 * as the plain functions of the same name.
 */
@JvmName("stateDataDataOf")
fun <V> V.stateDataData(): DataState<V, Throwable> = DataState.Data(this)

@JvmName("stateDataErrorOf")
fun <V> Throwable.stateDataError(value: V? = null): DataState<V, Throwable> = DataState.Error(this, value)
