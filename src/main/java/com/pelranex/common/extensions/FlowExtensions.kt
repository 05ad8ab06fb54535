/*
 * Small Flow helpers: combine wrappers of fixed arity that return tuples instead of taking a
 * transform, DataState filters and mappers, a default sharing policy, and a rule that promotes any
 * state holding a value to Data.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.Quadruple
import com.dralanor.trikot.foundation.Quintuple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn

/**
 * The latest values of the flows together, once each of them has emitted; every later value of
 * any flow emits again.
 */
fun <A, B> Flow<A>.safeCombine(b: Flow<B>): Flow<Pair<A, B>> =
    combine(this, b) { a, bValue -> Pair(a, bValue) }

/**
 * Same waiting rule as the pair form; if any flow completes without emitting, the combined flow
 * also completes without emitting.
 */
fun <A, B, C> Flow<A>.safeCombine(b: Flow<B>, c: Flow<C>): Flow<Triple<A, B, C>> =
    combine(this, b, c) { a, bValue, cValue -> Triple(a, bValue, cValue) }

fun <A, B, C, D> Flow<A>.safeCombine(b: Flow<B>, c: Flow<C>, d: Flow<D>): Flow<Quadruple<A, B, C, D>> =
    combine(this, b, c, d) { a, bValue, cValue, dValue -> Quadruple(a, bValue, cValue, dValue) }

fun <A, B, C, D, E> Flow<A>.safeCombine(
    b: Flow<B>,
    c: Flow<C>,
    d: Flow<D>,
    e: Flow<E>
): Flow<Quintuple<A, B, C, D, E>> =
    combine(this, b, c, d, e) { a, bValue, cValue, dValue, eValue -> Quintuple(a, bValue, cValue, dValue, eValue) }

/**
 * JvmName is required because the extension form already compiles to a static safeCombine(Flow,
 * Flow), so this top-level form would clash with it on the JVM; the arities differ, so all four
 * can share the name safeCombineOf.
 */
@JvmName("safeCombineOf")
fun <A, B> safeCombine(a: Flow<A>, b: Flow<B>): Flow<Pair<A, B>> = a.safeCombine(b)

@JvmName("safeCombineOf")
fun <A, B, C> safeCombine(a: Flow<A>, b: Flow<B>, c: Flow<C>): Flow<Triple<A, B, C>> = a.safeCombine(b, c)

@JvmName("safeCombineOf")
fun <A, B, C, D> safeCombine(a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>): Flow<Quadruple<A, B, C, D>> =
    a.safeCombine(b, c, d)

@JvmName("safeCombineOf")
fun <A, B, C, D, E> safeCombine(
    a: Flow<A>,
    b: Flow<B>,
    c: Flow<C>,
    d: Flow<D>,
    e: Flow<E>
): Flow<Quintuple<A, B, C, D, E>> = a.safeCombine(b, c, d, e)

/** Drops the Pending states. */
fun <V, E> Flow<DataState<V, E>>.filterNotPending(): Flow<DataState<V, E>> = filter { it !is DataState.Pending }

/**
 * Each Data value starts the flow of [block], replacing the one started for the previous value;
 * Pending and Error go on as they are, with no value.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <V, R> Flow<DataState<V, Throwable>>.flatMapLatestData(
    block: suspend (V) -> Flow<DataState<R, Throwable>>
): Flow<DataState<R, Throwable>> =
    flatMapLatest { state ->
        when (state) {
            is DataState.Data -> block(state.value)
            is DataState.Pending -> flowOf(DataState.Pending<R, Throwable>())
            is DataState.Error -> flowOf(DataState.Error<R, Throwable>(state.error))
        }
    }

/** Shared in [scope] while it has subscribers, replaying the latest value to new ones. */
fun <T> Flow<T>.shareInDefault(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

/** A Pending or Error state that holds a value counts as Data of that value. */
fun <T> prioritizeData(state: DataState<T, Throwable>): DataState<T, Throwable> {
    // Example: an Error that holds a cached list becomes Data of that list, and the error is
    // dropped; a Pending with no value comes back unchanged.
    if (state is DataState.Data) return state
    // A null value leaves nothing to promote, so the original Pending or Error state is returned.
    val value = state.value ?: return state
    return DataState.Data(value)
}
