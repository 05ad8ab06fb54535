/*
 * Adapts reactive publishers to DataState streams of Pending, Data and Error. mapToStateData wraps
 * a raw publisher, and the other extensions transform or chain such streams. The switch variants
 * pass Pending and Error on and hand only Data values to the caller's block.
 */
package com.pelranex.common.helper

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Subscribers first see Pending carrying pendingValue, then one Data per item. An upstream error
 * becomes a single Error instead of failing the stream.
 */
fun <T> Publisher<T>.mapToStateData(pendingValue: T? = null): Publisher<DataState<T, Throwable>> =
    map<T, DataState<T, Throwable>> { DataState.Data(dataValue = it) }
        .onErrorReturn { DataState.Error(it) }
        .startWith(DataState.Pending(pendingValue))

fun <T, R> Publisher<DataState<T, Throwable>>.mapData(
    block: (T) -> R
): Publisher<DataState<R, Throwable>> =
    map { it.mapData(block) }

/**
 * As with switchMap, each new upstream state drops the continuation started for the previous one.
 * Pending is re-emitted without any value.
 */
fun <T, R> Publisher<DataState<T, Throwable>>.switchMapDataState(
    getSuccessContinuationPublisher: (T) -> Publisher<DataState<R, Throwable>>
): Publisher<DataState<R, Throwable>> =
    switchMap {
        when (it) {
            is DataState.Data -> getSuccessContinuationPublisher(it.value)
            is DataState.Pending -> DataState.Pending<R, Throwable>().just()
            is DataState.Error -> DataState.Error<R, Throwable>(it.error).just()
        }
    }

/**
 * Only the pair's second state picks the branch. The continuation gets the value read from the
 * first state together with the current Data value.
 */
fun <T, R> Publisher<Pair<DataState<T, Throwable>, DataState<T, Throwable>>>.switchMapDataStatePair(
    getSuccessContinuationPublisher: (Pair<T?, T>) -> Publisher<DataState<R, Throwable>>
): Publisher<DataState<R, Throwable>> =
    switchMap { (previousValue, dataState) ->
        when (dataState) {
            is DataState.Data -> getSuccessContinuationPublisher(Pair(previousValue?.value, dataState.value))
            is DataState.Pending -> DataState.Pending<R, Throwable>().just()
            is DataState.Error -> DataState.Error<R, Throwable>(dataState.error).just()
        }
    }
