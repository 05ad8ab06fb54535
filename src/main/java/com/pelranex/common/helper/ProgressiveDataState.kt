/*
 * Pairs a DataState with a progress fraction so a load can report how far it has gone. Each
 * subclass builds its DataState in its constructor and hands it to the base, and data, error and
 * the state checks all delegate to that DataState. Only Pending carries a real progress, and Data
 * and Error report 1. The companion factories return the base type rather than a subclass.
 */
package com.pelranex.common.helper

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value

sealed class ProgressiveDataState<out V, E : Throwable>(
    private val dataState: DataState<@UnsafeVariance V, E>,
    private val progress: Float
) {

    data class Data<V, E : Throwable>(val value: V) :
        ProgressiveDataState<V, E>(DataState.data(value), 1F)

    /**
     * Pending passes its own progress to the base, so both fields hold the same value.
     */
    data class Pending<V, E : Throwable>(val value: V? = null, val progress: Float = 0F) :
        ProgressiveDataState<V, E>(DataState.pending(value), progress)

    data class Error<V, E : Throwable>(val error: E, val value: V? = null) :
        ProgressiveDataState<V, E>(DataState.error(error, value), 1F)

    fun data(): V? {
        return dataState.value()
    }

    fun progress(): Float {
        // Any state other than Pending counts as finished, even an Error still carrying a value.
        return when (this) {
            is Pending -> progress
            else -> 1f
        }
    }

    fun error(): E? {
        return dataState.error()
    }

    fun hasData(hasDataIfPending: Boolean = true, hasDataIfError: Boolean = true): Boolean {
        return dataState.hasData(hasDataIfPending, hasDataIfError)
    }

    fun isPending(pendingIfDataIsAvailable: Boolean = true): Boolean {
        return dataState.isPending(pendingIfDataIsAvailable)
    }

    fun isError(errorIfDataIsAvailable: Boolean = true): Boolean {
        return dataState.isError(errorIfDataIsAvailable)
    }

    companion object {
        /**
         * E cannot be inferred from value alone, so callers supply it through type arguments or an
         * expected type.
         */
        fun <V, E : Throwable> data(value: V): ProgressiveDataState<V, E> = ProgressiveDataState.Data<V, E>(value)
        fun <V, E : Throwable> pending(value: V? = null, progress: Float = 0F): ProgressiveDataState<V, E> = ProgressiveDataState.Pending<V, E>(value, progress)
        fun <V, E : Throwable> error(error: E, value: V? = null): ProgressiveDataState<V, E> =
            ProgressiveDataState.Error<V, E>(error, value)

    }
}
