/*
 * Adds null-tolerant accessors and value mapping on DataState, plus stream operators that map,
 * filter or switch on the states a publisher emits. filterValue and filterIsData drop every state
 * that is not Data, and switchMapDataState follows the publisher built from each Data value.
 * mapToDataState turns a plain stream into states that start with Pending.
 */
package com.dralanor.trikot.datasources.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/** The value of the state, null when it has none or when there is no state. */
fun <V, E> DataState<V, E>?.value(): V? = this?.value

/** The error of an Error state, else null (no state included). */
fun <V, E> DataState<V, E>?.error(): E? = (this as? DataState.Error<V, E>)?.error

/**
 * Maps the value carried by the state; the kind of state and its error are kept.
 */
fun <V, E, R> DataState<V, E>.mapData(block: (V) -> R): DataState<R, E> = when (this) {
    is DataState.Pending -> DataState.Pending(value?.let(block))
    is DataState.Data -> DataState.Data(block(value))
    is DataState.Error -> DataState.Error(error, value?.let(block))
}

/**
 * Applies the state-level mapData to each emitted state: with block x * 10, Pending(2) becomes
 * Pending(20), Pending() stays Pending(), and Error(e, 2) becomes Error(e, 20).
 */
fun <V, E, R> Publisher<DataState<V, E>>.mapData(block: (V) -> R): Publisher<DataState<R, E>> =
    map { it.mapData(block) }

/** The values of the Data states; Pending and Error are dropped. */
fun <V, E> Publisher<DataState<V, E>>.filterValue(): Publisher<V> =
    filterNotNull<DataState<V, E>, DataState.Data<V, E>> { it as? DataState.Data<V, E> }.map { it.value }

/** Only the Data states. */
fun <V, E> Publisher<DataState<V, E>>.filterIsData(): Publisher<DataState.Data<V, E>> =
    filterNotNull { it as? DataState.Data<V, E> }

/**
 * A Data state switches to the publisher built from its value; Pending and Error are passed on
 * without their value.
 */
fun <V, E, R> Publisher<DataState<V, E>>.switchMapDataState(block: (V) -> Publisher<DataState<R, E>>): Publisher<DataState<R, E>> =
    switchMap { state ->
        when (state) {
            is DataState.Data -> block(state.value)
            is DataState.Pending -> just(DataState.Pending<R, E>())
            is DataState.Error -> just(DataState.Error<R, E>(state.error))
        }
    }

/**
 * Pending first, then Data for each value; an error ends with an Error state instead of failing.
 */
fun <T> Publisher<T>.mapToDataState(): Publisher<DataState<T, Throwable>> =
    map<T, DataState<T, Throwable>> { DataState.Data(it) }
        .onErrorReturn { DataState.Error(it) }
        .startWith(DataState.Pending())
