/*
 * Reactive operators over publishers: boolean negation, pairing each value with an animation, and
 * unwrapping or chaining DataState streams. Pending states are either skipped or passed on, and
 * errors become either stream errors or Error states.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import org.reactivestreams.Publisher

fun Publisher<Boolean>.toggle(): Publisher<Boolean> {
    return map { !it }
}

fun <T> Publisher<T>.animated(animation: VMDAnimation = VMDAnimation.Tween()): Publisher<Pair<T, VMDAnimation?>> {
    return map { it to animation }
}

/**
 * withPreviousValue gives a null previous value on the first emission, so the first value pairs
 * with a null animation and later values pair with animation; a previous value that is itself null
 * also gets no animation.
 */
fun <T> Publisher<T>.animatedExceptFirstValue(
    animation: VMDAnimation = VMDAnimation.Tween()
): Publisher<Pair<T, VMDAnimation?>> {
    return withPreviousValue()
        .map { (previous, current) -> current to if (previous == null) null else animation }
}

/**
 * Pending states are dropped. A state with no value ends the stream with its error, or with a
 * generic Throwable if it has none.
 */
fun <T, R : Any> Publisher<DataState<T, Throwable>>.mapWithoutDataState(
    block: (T) -> R
): Publisher<R> {
    return filter {
        !it.isPending()
    }.switchMap {
        val result = it.value()
        if (result == null) {
            Publishers.error<R>(it.error() ?: Throwable("Error while mapping from data state to no data state."))
        } else {
            block(result).just()
        }
    }

}

/**
 * Data switches to the publisher built from its value, while Pending and Error are re-emitted with
 * type R; distinctUntilChanged drops repeated equal states.
 */
fun <T, R> Publisher<DataState<T, Throwable>>.switchMapData(
    getValueTransform: (T) -> Publisher<DataState<R, Throwable>>
): Publisher<DataState<R, Throwable>> {
    return switchMap { elem: DataState<T, Throwable> ->
        when (val state = prioritizeData(elem)) {
            is DataState.Data -> getValueTransform(state.value)
            is DataState.Pending -> DataState.Pending<R>().just()
            is DataState.Error -> DataState.Error<R, Throwable>(error = state.error).just()
        }
    }.distinctUntilChanged()
}
