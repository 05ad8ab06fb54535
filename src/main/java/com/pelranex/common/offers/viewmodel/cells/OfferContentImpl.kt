/*
 * Turns an OfferViewData and a translator into the content shown by an offer cell. The companion
 * factory fromOfferViewData fills every field. It hands the header, the multi-use section and the
 * list button to private helpers, and both click handlers default to doing nothing. The class
 * itself only holds values: the loaded icon and text come back through interface methods, and
 * contentType is worked out fresh from the stored block each time it is asked.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

/**
 * Immutable OfferContent whose loaded icon and text are private constructor values. catchPhrase
 * defaults to null, and fromOfferViewData never passes it.
 */
class OfferContentImpl(
    override val identifier: String,
    override val cellType: OfferCellType,
    override val header: OfferCellHeader,
    override val image: VMDImageDescriptor.Remote,
    override val title: String,
    override val catchPhrase: String? = null,
    override val timeLabel: AttributedTextContent?,
    override val statusLabel: VMDTextImagePairContent?,
    override val promotion: OfferBannerPromotion?,
    override val promotionCode: OfferBannerPromotionCode?,
    override val multiOfferSection: MultiOfferSection?,
    override val listButtonContent: ImageTextLoadingContent?,
    override val listAction: () -> Unit,
    override val action: () -> Unit,
    private val isLoadedImage: VMDImageResource?,
    private val isLoadedText: String?,
    val contentTypeBlock: (containerType: ContainerType) -> OfferContentType
) : OfferContent {
    override fun isLoadedImage(): VMDImageResource? = isLoadedImage

    override fun isLoadedText(): String? = isLoadedText

    /**
     * The block runs on every call without caching, so one offer can give a different content type
     * for each container type.
     */
    override fun contentType(containerType: ContainerType): OfferContentType = contentTypeBlock(containerType)

    companion object {
        // The loaded icon and loaded text both depend on offerViewData.isLoaded and are null when
        // it is false. contentTypeBlock is taken straight from the view data rather than copied or
        // wrapped.
        fun fromOfferViewData(
            offerViewData: OfferViewData,
            i18N: I18N,
            listAction: () -> Unit = {},
            contentAction: () -> Unit = {}
        ): OfferContentImpl {
            return OfferContentImpl(
                identifier = offerViewData.identifier,
                cellType = offerViewData.cellType,
                header = buildOfferCellHeader(offerViewData),
                image = VMDImageDescriptor.Remote(offerViewData.imageUrl),
                title = offerViewData.title,
                timeLabel = offerViewData.timeLabel,
                statusLabel = offerViewData.statusLabel,
                promotion = OfferBannerPromotion.from(offerViewData.promotion),
                promotionCode = OfferBannerPromotionCode.from(offerViewData.promotionCode),
                multiOfferSection = buildMultiOfferSection(offerViewData, i18N),
                listButtonContent = getListButtonContent(offerViewData, i18N),
                listAction = listAction,
                action = contentAction,
                isLoadedImage = if (offerViewData.isLoaded) CommonImageResource.ICON_OFFER_LOADED else null,
                isLoadedText = if (offerViewData.isLoaded) i18N.get(KWordTranslation.LOYALTY_OFFERS_LOADED) else null,
                contentTypeBlock = offerViewData.contentType
            )
        }

        private fun buildOfferCellHeader(data: OfferViewData): OfferCellHeader {
            // Upcoming and Victory promotion headers become banner headers. Any other value falls
            // back to a Loyalty header, which shows the logo only when isPoints is true and
            // otherwise passes null.
            return when (val header = data.promotionHeader) {
                is OfferViewData.PromotionHeader.Upcoming -> OfferCellHeader.UpcomingBannerPromotion(
                    header.text,
                    header.background
                )
                is OfferViewData.PromotionHeader.Victory -> OfferCellHeader.BannerPromotion(
                    header.promotionLogo,
                    header.brandLogo,
                    header.background
                )
                else -> OfferCellHeader.Loyalty(
                    if (data.isPoints) VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO_NO_TEXT) else null,
                    data.headerLabels,
                    data.hasHeaderOverlay
                )
            }
        }

        private fun buildMultiOfferSection(offerViewData: OfferViewData, i18N: I18N): MultiOfferSection? {
            // Offers that are not multi-use get no section at all, not an empty one.
            return if (offerViewData.isMultiUse) {
                // Checked boxes for the uses in progress come first, then unchecked boxes for
                // those remaining. For example, progress 2 and remaining 3 give five images, two
                // on and three off. A count of zero or below adds nothing for that kind.
                val multiUseImages = arrayListOf<VMDImageDescriptor.Local>()
                repeat(offerViewData.multiUseProgress) {
                    multiUseImages.add(VMDImageDescriptor.Local(CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_ON))
                }
                repeat(offerViewData.multiUseRemaining) {
                    multiUseImages.add(VMDImageDescriptor.Local(CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_OFF))
                }
                // The remaining count is passed twice: once as the plural quantity and once as the
                // "value" text placeholder.
                MultiOfferSection(
                    multiUseImages,
                    i18N.t(
                        KWordTranslation.OFFERS_MULTI_USES_LEFT,
                        offerViewData.multiUseRemaining, "value" to offerViewData.multiUseRemaining.toString()
                    )
                )
            } else {
                return null
            }
        }

        private fun getListButtonContent(offerViewData: OfferViewData, i18N: I18N): ImageTextLoadingContent? {
            // An offer that cannot be added to a list gets no button, whatever its favorite state.
            return if (offerViewData.canBeAddedToList) {
                // NO_FAVORITE_LIST hides the button and LOADING shows the loading content. The
                // other two states show an uppercased label, with the add or remove text and icon
                // chosen by whether the offer is already in the list.
                when (offerViewData.inFavoriteListState) {
                    OfferInFavoriteListState.NO_FAVORITE_LIST -> null
                    OfferInFavoriteListState.LOADING -> ImageTextLoadingContent.Loading
                    OfferInFavoriteListState.NOT_IN_LIST -> ImageTextLoadingContent.ImageText(
                        i18N.get(KWordTranslation.OFFER_DETAILS_ADD_TO_LIST).uppercase(),
                        CommonImageResource.ADD_TO_LIST
                    )
                    OfferInFavoriteListState.IN_LIST -> ImageTextLoadingContent.ImageText(
                        i18N.get(KWordTranslation.OFFER_DETAILS_REMOVE_FROM_LIST).uppercase(),
                        CommonImageResource.REMOVE_FROM_LIST
                    )
                }
            } else {
                return null
            }
        }
    }
}
