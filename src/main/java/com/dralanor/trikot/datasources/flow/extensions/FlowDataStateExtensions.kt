package com.dralanor.trikot.datasources.flow.extensions

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** The values of the Data states; Pending and Error are dropped. */
fun <V, E> Flow<DataState<V, E>>.filterValue(): Flow<V> =
    filterIsInstance<DataState.Data<V, E>>().map { it.value }

/** Maps the value carried by each state; the kind of state is kept. */
fun <V, E, R> Flow<DataState<V, E>>.mapValue(block: suspend (V) -> R): Flow<DataState<R, E>> =
    map { state ->
        when (state) {
            is DataState.Pending -> DataState.Pending(state.value?.let { block(it) })
            is DataState.Data -> DataState.Data(block(state.value))
            is DataState.Error -> DataState.Error(state.error, state.value?.let { block(it) })
        }
    }
