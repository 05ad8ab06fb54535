/*
 * Contract for reading and writing the complete list of carts as one unit.
 */
package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import org.reactivestreams.Publisher

interface InternalDataSource {
    /**
     * Emits data or error states.
     */
    fun read(): Publisher<DataState<List<CartCommon>, Throwable>>
    fun write(data: List<CartCommon>): Promise<Unit>
}
