/*
 * Combines the loyalty-card flag and the quick links into UserSettings, using the repository's
 * banner on each emission to decide whether quick links are kept.
 */
package com.pelranex.common.settings.repository

import com.pelranex.common.bootstrap.Banner.IGA
import com.pelranex.common.bootstrap.Banner.THRIFTY_FOODS
import kotlinx.coroutines.flow.FlowCollector

class UserSettingsCollector(
    private val collector: FlowCollector<UserSettings>,
    private val settingsRepository: SettingsRepositoryImpl
) : FlowCollector<Pair<Boolean, OrderedQuickLinks>> {

    override suspend fun emit(value: Pair<Boolean, OrderedQuickLinks>) {
        val (showLoyaltyCardOnRotation, orderedQuickLinks) = value

        // The banner is read on every emission. THRIFTY_FOODS always gets an empty quick-link
        // list, while the loyalty-card flag passes through unchanged for both banners.
        val userSettings = when (settingsRepository.banner) {
            IGA -> UserSettings(
                showLoyaltyCardOnRotation,
                orderedQuickLinks
            )
            THRIFTY_FOODS -> UserSettings(
                showLoyaltyCardOnRotation,
                OrderedQuickLinks(emptyList())
            )
        }

        collector.emit(userSettings)
    }
}
