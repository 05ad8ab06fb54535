/*
 * Adds a stream operator that drops null items and passes the remaining items on as non-null
 * values.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

fun <T> Publisher<T?>.filterNotNull(): Publisher<T> where T : Any {
    // The !! cannot throw here, because the filter has already removed every null item.
    return filter { it != null }.map { it!! }
}
