/*
 * Adapts a flow of configuration and quick-link pairs into a flow of active quick links by
 * wrapping each downstream collector in a new ActiveQuickLinksCollector.
 */
package com.pelranex.common.settings.repository

import com.pelranex.common.config.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveQuickLinksFlow(private val source: Flow<Pair<Configuration, OrderedQuickLinks>>) :
    Flow<OrderedQuickLinks> {

    override suspend fun collect(collector: FlowCollector<OrderedQuickLinks>) = source.collect(
        ActiveQuickLinksCollector(
            collector
        )
    )
}
