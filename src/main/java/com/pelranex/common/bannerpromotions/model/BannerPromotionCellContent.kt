/*
 * Defines the four variants a banner promotion cell can show as a sealed hierarchy, so a `when`
 * over them is exhaustive. Every variant exposes a background image and an identifier: Placeholder
 * and Upcoming default theirs, while PromotionLost and PromotionWin require one.
 */
package com.pelranex.common.bannerpromotions.model

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

sealed interface BannerPromotionCellContent : VMDIdentifiableContent {
    val background: VMDImageViewModel

    /**
     * The default identifier embeds isLoading, e.g. "promotionPlaceholder-loading@true", so
     * loading and loaded placeholders stay distinct.
     */
    data class Placeholder(
        val isLoading: Boolean,
        val brandLogo: VMDImageViewModel,
        val text: String,
        override val background: VMDImageViewModel,
        override val identifier: String = "promotionPlaceholder-loading@$isLoading"
    ) : BannerPromotionCellContent

    data class Upcoming(
        val brandLogo: VMDImageViewModel,
        val text: String,
        val secondText: String,
        val actionBlock: () -> Unit,
        override val background: VMDImageViewModel,
        override val identifier: String = "promotionUpcoming"
    ) : BannerPromotionCellContent

    data class PromotionLost(
        val promotionLogo: VMDImageViewModel,
        val title: String,
        val bottomText: String,
        val secondBottomText: String,
        override val background: VMDImageViewModel,
        override val identifier: String
    ) : BannerPromotionCellContent

    /**
     * actionBlock takes part in data-class equality, and lambdas compare by reference, so
     * otherwise identical instances holding different lambdas are unequal.
     */
    data class PromotionWin(
        val promotionLogo: VMDImageViewModel,
        val title: String,
        val product: ProductContent,
        val promotionCode: String,
        val expiresOn: String,
        val disclaimer: String,
        val actionBlock: () -> Unit,
        override val background: VMDImageViewModel,
        override val identifier: String
    ) : BannerPromotionCellContent
}
