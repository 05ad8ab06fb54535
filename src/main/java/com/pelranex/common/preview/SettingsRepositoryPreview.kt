/*
 * Stubs the settings repository for previews with one fixed UserSettings value. Its mutators and
 * its counter setter discard their input, so nothing written through this class changes what is
 * read back.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.settings.repository.OrderedQuickLinks
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.settings.repository.UserSettings
import org.reactivestreams.Publisher

class SettingsRepositoryPreview : SettingsRepository {
    /**
     * The card-rotation flag is off, and six quick links are given in this fixed order. Because
     * the move calls below do nothing, this order is what every subscriber sees.
     */
    override val settings: Publisher<UserSettings> = just(
        UserSettings(
            showLoyaltyCardOnRotation = false,
            orderedQuickLinks = OrderedQuickLinks(
                listOf(
                    HomePromotionalContentType.BANNER_PROMOTION,
                    HomePromotionalContentType.STAMPS,
                    HomePromotionalContentType.TADA,
                    HomePromotionalContentType.OFFERS,
                    HomePromotionalContentType.FLYERS,
                    HomePromotionalContentType.HOCKEY_PROMOTION
                )
            )
        )
    )

    /**
     * Both index arguments are ignored, and the settings publisher is not touched.
     */
    override fun moveQuickLinks(quickLinkIndex: Int, newIndex: Int) {}

    override fun updateShowLoyaltyCardOnRotation(newValue: Boolean) {}

    /**
     * Reads always return 0, and any assigned value is dropped.
     */
    override var lastUnseenLoadedOffersQuantity: Int
        get() = 0
        set(_) {}
}
