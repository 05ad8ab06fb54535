/*
 * Declares the read-only values one offer exposes to the view-model layer, plus nested value types
 * for a banner's product, its promotion code and its header.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.offers.model.OfferLabelElement
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.OfferCellType
import com.pelranex.common.offers.viewmodel.cells.OfferContentType
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

interface OfferViewData {
    val identifier: String
    val navigationId: String
    val isLoaded: Boolean
    val cellType: OfferCellType
    /**
     * A function rather than a value, so the content type can differ per container; callers must
     * pass a ContainerType each time they read it.
     */
    val contentType: (ContainerType) -> OfferContentType
    val statusLabel: VMDTextImagePairContent?
    val offerContext: OfferContext
    val showTimeLabel: Boolean
    val promotionCode: BannerPromotionCode?
    val termsAndConditions: String
    val timeLabel: AttributedTextContent?
    val hasHeaderOverlay: Boolean
    /**
     * Each inner list is one group of label elements, and the outer list may hold any number of
     * groups, including none.
     */
    val headerLabels: List<List<OfferLabelElement>>
    val isExpirationTimeInHours: Boolean
    val promotionHeader: PromotionHeader?
    val title: String
    val promotion: BannerPromotion?
    val multiUseProgress: Int
    val multiUseRemaining: Int
    val isPoints: Boolean
    val isMultiUse: Boolean
    val inFavoriteListState: OfferInFavoriteListState
    val rank: Int
    val keywordForList: String?
    val imageUrl: String
    val canBeAddedToList: Boolean

    /**
     * As a data class it compares by all four fields; catchPhrase is the only one that may be
     * null.
     */
    data class BannerPromotion(
        val productName: String,
        val productBrand: String,
        val productQuantity: String,
        val catchPhrase: String?
    )

    data class BannerPromotionCode(
        val codeLabel: String,
        val code: String
    )

    /**
     * Sealed, so a when over a header can cover its subtypes without an else branch.
     */
    sealed interface PromotionHeader {

        data class Victory(
            val promotionLogo: VMDImageDescriptor.Local,
            val brandLogo: VMDImageDescriptor.Local,
            val background: VMDImageDescriptor.Local
        ) : PromotionHeader

        /**
         * Unlike Victory's three local images, this variant pairs plain text with a single
         * background.
         */
        data class Upcoming(
            val text: String,
            val background: VMDImageDescriptor.Local
        ) : PromotionHeader
    }
}
