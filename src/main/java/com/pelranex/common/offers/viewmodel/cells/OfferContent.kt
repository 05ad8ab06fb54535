package com.pelranex.common.offers.viewmodel.cells

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TappableContent

interface OfferContent : TappableContent, VMDIdentifiableContent {

    val header: OfferCellHeader

    val title: String
    val image: VMDImageDescriptor.Remote
    val promotion: OfferBannerPromotion?
    val statusLabel: VMDTextImagePairContent?
    val timeLabel: AttributedTextContent?
    val multiOfferSection: MultiOfferSection?
    val cellType: OfferCellType
    val catchPhrase: String?
    val promotionCode: OfferBannerPromotionCode?

    val listButtonContent: ImageTextLoadingContent?

    val listAction: () -> Unit

    /**
     * The same offer can map to a different content type depending on the container it is shown
     * in.
     */
    fun contentType(containerType: ContainerType) : OfferContentType

    fun isLoadedImage(): VMDImageResource {
        // The placeholder depends on the content type for the hero carousel container, whatever
        // container the cell is actually shown in.
        return when (contentType(ContainerType.HERO_CAROUSEL)) {
            is OfferContentType.Normal,
            is OfferContentType.MultiOffer ->
                when (cellType) {
                    OfferCellType.DOUBLE_SPAN -> VMDImage.offerMyOffersDoubleLoading
                    OfferCellType.SINGLE_SPAN,
                    OfferCellType.CAROUSEL_ITEM -> VMDImage.offerMyOffersSingleLoading
                    // Full screen cells reuse the double span placeholder, matching the double
                    // span title placeholder in isLoadedText.
                    OfferCellType.FULL_SCREEN -> VMDImage.offerMyOffersDoubleLoading // default 2x2 cell layout
                }
            else -> VMDImage.offerMyOffersDoubleLoading
        }
    }

    /**
     * Unlike isLoadedImage, this ignores the content type and depends on cellType alone.
     */
    fun isLoadedText(): String {
        return when (cellType) {
            OfferCellType.DOUBLE_SPAN -> VMDString.offerMyOffersTitleLoadingDouble
            OfferCellType.SINGLE_SPAN,
            OfferCellType.CAROUSEL_ITEM-> VMDString.offerMyOffersTitleLoadingSingle
            OfferCellType.FULL_SCREEN ->  VMDString.offerMyOffersTitleLoadingDouble // default 2x2 cell layout
        }
    }
}
