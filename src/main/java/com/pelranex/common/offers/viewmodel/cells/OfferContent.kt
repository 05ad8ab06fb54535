/*
 * Defines what offer cell content must supply: tap handling and identity from its two parent
 * interfaces, plus the header, remote image and optional labels the cell draws.
 */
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
     * The content type depends on the container, so one offer can report a different type for each
     * ContainerType.
     */
    fun contentType(containerType: ContainerType) : OfferContentType

    /**
     * Despite its name, this returns an image resource or null rather than a Boolean.
     */
    fun isLoadedImage(): VMDImageResource?

    fun isLoadedText(): String?
}
