/*
 * Models a loading value as one of three states, each of which may carry the last known value. It
 * offers queries that decide whether a state counts as pending, as an error or as having data,
 * plus factories for each state.
 */
package com.dralanor.trikot.datasources

/**
 * The state of a value being loaded: Pending while loading, Data once loaded, Error when loading
 * failed. Pending and Error may carry the value known before.
 */
sealed class DataState<out V, out E> {
    abstract val value: V?

    /** The value of any state, null when it has none. */
    fun value(): V? = value

    /** The error of an Error state, else null. */
    fun error(): E? = (this as? Error<V, E>)?.error

    /**
     * Pending() with no value is the initial state: isPending(false) is true for it but false for
     * Pending(v), and hasData() is false for it but true for Pending(v).
     */
    data class Pending<V, E>(override val value: V? = null) : DataState<V, E>()

    data class Data<V, E>(val dataValue: V) : DataState<V, E>() {
        override val value: V get() = dataValue
    }

    /**
     * For example, Error(e, v) has data by default but not when hasDataIfError is false, and
     * Error(e) never has data.
     */
    data class Error<V, E>(val error: E, override val value: V? = null) : DataState<V, E>()

    /**
     * True for Pending; with [pendingIfDataIsAvailable] false, a Pending that carries a value
     * does not count.
     */
    fun isPending(pendingIfDataIsAvailable: Boolean = true): Boolean =
        this is Pending && (pendingIfDataIsAvailable || value == null)

    /**
     * True for Error; with [errorIfDataIsAvailable] false, an Error that carries a value does not
     * count.
     */
    fun isError(errorIfDataIsAvailable: Boolean = true): Boolean =
        this is Error && (errorIfDataIsAvailable || value == null)

    /**
     * Data always has data. Pending and Error have it when they carry a value and the matching
     * flag allows it. The initial state, a Pending with no value, counts only when
     * [initStateAsData] is true.
     */
    fun hasData(hasDataIfPending: Boolean = true, hasDataIfError: Boolean = true, initStateAsData: Boolean = false): Boolean =
        when (this) {
            is Data -> true
            is Pending -> if (value == null) initStateAsData else hasDataIfPending
            is Error -> value != null && hasDataIfError
        }

    companion object {
        /**
         * The companion factories return the DataState supertype, so callers can assign any state
         * to one typed variable without naming a subclass.
         */
        fun <V, E> pending(value: V? = null): DataState<V, E> = Pending(value)

        fun <V, E> data(value: V): DataState<V, E> = Data(value)

        fun <V, E> error(error: E, value: V? = null): DataState<V, E> = Error(error, value)

        /** A Pending with no value, for callers that name only the value type. */
        @Suppress("FunctionName")
        fun <V> Pending(): Pending<V, Throwable> = Pending<V, Throwable>(null)
    }
}

/**
 * These top-level helpers fix the error type to Throwable.
 */
fun <V> stateDataPending(value: V? = null): DataState<V, Throwable> = DataState.Pending(value)

fun <V> stateDataData(value: V): DataState<V, Throwable> = DataState.Data(value)

fun <V> stateDataError(error: Throwable, value: V? = null): DataState<V, Throwable> = DataState.Error(error, value)
