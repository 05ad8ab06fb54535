/*
 * Converts a stream of states holding product-details lists into states holding those details
 * keyed by id, for lookup by id. Each upstream state is translated as it is collected, and states
 * that are neither errors nor carry data become pending.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.stateDataData
import com.dralanor.trikot.datasources.stateDataPending
import com.pelranex.foodjourney.common.models.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailsByIdFlow(
    private val productsDetails: Flow<DataState<List<ProductDetails>, Throwable>>
) : Flow<DataState<Map<String, ProductDetails>, Throwable>> {
    override suspend fun collect(
        collector: FlowCollector<DataState<Map<String, ProductDetails>, Throwable>>
    ) {
        productsDetails.collect(
            collector = object : FlowCollector<DataState<List<ProductDetails>, Throwable>> {
                override suspend fun emit(value: DataState<List<ProductDetails>, Throwable>) {
                    collector.emit(
                        when {
                            // An error yields an empty map so ingredients still show without product details
                            value is DataState.Error -> stateDataData(emptyMap())
                            // The Error branch is checked first, so it wins over hasData. Items
                            // with a null id are dropped before keying. With duplicate ids,
                            // associateBy keeps the last item, so ids a, a, b give two entries.
                            value.hasData() -> stateDataData(
                                value.value()!!
                                    .filter { it.id != null }
                                    .associateBy { it.id!! }
                            )

                            else -> stateDataPending()
                        }
                    )
                }
            }
        )
    }
}
