/*
 * Turns each raw stored quick-link string into one OrderedQuickLinks for the wrapped collector.
 */
package com.pelranex.common.settings.repository

import com.pelranex.common.settings.repository.SettingsRepositoryImpl.Companion.orderedQuickLinksDefaultValue
import kotlinx.coroutines.flow.FlowCollector

class QuickLinksMapCollector(
    private val collector: FlowCollector<OrderedQuickLinks>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val result = when {
            // An empty string means nothing is stored yet, so the default order is used without
            // parsing.
            value.isEmpty() -> OrderedQuickLinks(orderedQuickLinksDefaultValue)
            else -> {
                var orderedQuickLinks = OrderedQuickLinks.fromJson(value)

                // Default quick links missing from the stored order are put in front
                val missingOrderedQuickLinks = orderedQuickLinksDefaultValue.difference(
                    orderedQuickLinks.orderedTypes
                )

                // For example, defaults [A, B, C] and stored [C, A] give [B, C, A]. When nothing
                // is missing, the parsed order is kept as is.
                if (missingOrderedQuickLinks.isNotEmpty()) {
                    orderedQuickLinks =
                        OrderedQuickLinks(missingOrderedQuickLinks.toList() + orderedQuickLinks.orderedTypes)
                }

                orderedQuickLinks
            }
        }

        collector.emit(
            result
        )
    }
}
