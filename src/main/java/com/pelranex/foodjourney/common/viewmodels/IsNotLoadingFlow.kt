/*
 * Wraps a Boolean flow and re-emits every value negated, so a loading state becomes a not-loading
 * state.
 */
package com.pelranex.foodjourney.common.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsNotLoadingFlow(
    private val isLoading: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        isLoading.collect(
            collector = object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // Each upstream value is inverted as it arrives, with nothing added or
                    // dropped.
                    collector.emit(!value)
                }
            }
        )
    }

}
