/*
 * Builds one static offer-details page for previews from an offer and a flag. The offer defaults
 * to a points offer in DETAILS form. The page exposes that offer's identifier and content, a
 * canned terms-and-conditions child, a list button and a fixed status label. Nothing here changes
 * after construction.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContentType
import com.pelranex.common.offers.viewmodel.cells.PreviewOffers
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

/**
 * Both parameters have defaults, so PreviewOfferDetailsPageViewModel() gives a points-offer page
 * whose button shows its add-to-list image and text.
 */
class PreviewOfferDetailsPageViewModel(
    offer: OfferContent = PreviewOffers.previewOfferPoints(OfferContentType.DETAILS),
    isAddingToList: Boolean = false
) : VMDViewModelImpl(cancellableManager = CancellableManager()),
    OfferDetailsPageViewModel {

    override val termsAndConditions: PreviewOfferDetailsTermsAndConditionsViewModel =
        PreviewOfferDetailsTermsAndConditionsViewModel()

    /**
     * The content is picked once from isAddingToList: true gives ImageTextLoadingContent.Loading
     * in place of the "ADD TO LIST" image and text.
     */
    override val listButton: VMDButtonViewModelImpl<ImageTextLoadingContent> =
        VMDButtonViewModelImpl<ImageTextLoadingContent>(
            cancellableManager = cancellableManager,
            content = if (isAddingToList) ImageTextLoadingContent.Loading
            else ImageTextLoadingContent.ImageText(
                text = "ADD TO LIST",
                image = CommonImageResource.ADD_TO_LIST,
            )
        )

    override val identifier: String = offer.identifier

    override val offerContent: OfferContent = offer

    /**
     * The label is always "Expired" with the expired image, whatever offer was passed in.
     */
    override val statusLabel: VMDTextImagePairContent = VMDTextImagePairContent(
        text = "Expired",
        image = CommonImageResource.OFFERS_EXPIRED
    )
}
