/*
 * Maps a flow of stored quick-link strings to ordered quick links, using a fresh
 * QuickLinksMapCollector for each collection.
 */
package com.pelranex.common.settings.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuickLinksMapFlow(private val source: Flow<String>) : Flow<OrderedQuickLinks> {

    override suspend fun collect(collector: FlowCollector<OrderedQuickLinks>) = source.collect(
        QuickLinksMapCollector(
            collector
        )
    )
}
