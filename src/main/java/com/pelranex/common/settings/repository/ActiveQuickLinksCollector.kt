/*
 * Filters an ordered list of quick-link types against the configuration that arrives paired with
 * it, then forwards the remaining list to the wrapped collector. Each pair from upstream yields
 * exactly one emission downstream, so every new pair is filtered again from scratch.
 */
package com.pelranex.common.settings.repository

import com.pelranex.common.config.Configuration
import com.pelranex.common.home.usecase.HomePromotionalContentType.BANNER_PROMOTION
import com.pelranex.common.home.usecase.HomePromotionalContentType.HOCKEY_PROMOTION
import com.pelranex.common.home.usecase.HomePromotionalContentType.STAMPS
import kotlinx.coroutines.flow.FlowCollector

// Keeps only the quick links enabled by the configuration
class ActiveQuickLinksCollector(
    private val collector: FlowCollector<OrderedQuickLinks>
) : FlowCollector<Pair<Configuration, OrderedQuickLinks>> {

    override suspend fun emit(value: Pair<Configuration, OrderedQuickLinks>) {
        val (configuration, orderedQuickLinks) = value

        // filter keeps the stored order, and types without a configuration flag are always kept.
        // For example, [STAMPS, other, BANNER_PROMOTION] with stamps disabled and banners enabled
        // becomes [other, BANNER_PROMOTION].
        val activeQuickLinks =
            orderedQuickLinks.orderedTypes.filter { homePromotionalContentType ->
                when (homePromotionalContentType) {
                    BANNER_PROMOTION -> configuration.bannerPromotionEnabled
                    STAMPS -> configuration.stampsEnabled
                    HOCKEY_PROMOTION -> configuration.isHockeyPromotionEnabled
                    else -> true
                }
            }

        collector.emit(OrderedQuickLinks(activeQuickLinks))
    }
}
