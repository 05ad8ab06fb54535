package com.dralanor.trikot.datasources

import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Maps the value of every state; the kind of each state is kept.
 */
fun <V, E, R> Publisher<DataState<V, E>>.mapData(block: (V) -> R): Publisher<DataState<R, E>> =
    map { it.mapData(block) }
