/*
 * Builds a preview of the offer details screen from a title, a close button and a pageable list of
 * seven preview pages. Each page wraps a different PreviewOffers sample. The lifecycle and
 * back-data overrides each forward to OfferDetailsViewModel's implementation through the
 * super<OfferDetailsViewModel> qualifier. Each component gets a fresh CancellableManager of its
 * own.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.offers.viewmodel.cells.OfferContentType
import com.pelranex.common.offers.viewmodel.cells.PreviewOffers
import com.pelranex.common.resource.CommonImageResource

/**
 * currentPageIndex starts at 0 unless a caller passes another index; nothing in this class writes
 * to it afterwards.
 */
class PreviewOfferDetailsViewModel(
    override var currentPageIndex: Int = 0,
) : VMDViewModelImpl(
    cancellableManager = CancellableManager()
),
    OfferDetailsViewModel
{
    override val title:VMDTextViewModelImpl =
        VMDComponents.Text.withContent("Offer Details",
            CancellableManager()
        )

    // Builds an image-only button with the close icon; no action is set on it here.
    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> =
        VMDComponents.Button.withImage(image = CommonImageResource.CLOSE_X_ICON, CancellableManager())
    // List order sets the page index. Index 0 is the banner promotion, the only sample built
    // without an OfferContentType argument. Index 6 is the full-width points-and-discount offer.
    override val pages: VMDListViewModelImpl<OfferDetailsPageViewModel> = VMDListViewModelImpl<OfferDetailsPageViewModel>(
        CancellableManager()
    ).apply {
            setElements(
                listOf(
                    PreviewOfferDetailsPageViewModel(PreviewOffers.previewOfferBannerPromotion()),
                    PreviewOfferDetailsPageViewModel(PreviewOffers.previewOfferPoints(OfferContentType.DETAILS)),
                    PreviewOfferDetailsPageViewModel(PreviewOffers.previewOfferPoints2(OfferContentType.DETAILS)),
                    PreviewOfferDetailsPageViewModel(PreviewOffers.previewOfferMultiUsePoints(OfferContentType.DETAILS)),
                    PreviewOfferDetailsPageViewModel(PreviewOffers.previewOfferFullWidthDiscountAndPrice(OfferContentType.DETAILS)),
                    PreviewOfferDetailsPageViewModel(PreviewOffers.previewOfferFullWidthPointAndBOGOTwoLines(OfferContentType.DETAILS)),
                    PreviewOfferDetailsPageViewModel(PreviewOffers.previewOfferFullWidthPtsAndDiscount(OfferContentType.DETAILS)),
                )
            )
        }


    override fun handleBackData(
        resultKey: String,
        resultSerializedData: String
    ) {
        // The qualifier selects the interface's implementation specifically rather than any other
        // supertype's.
        super<OfferDetailsViewModel>.handleBackData(resultKey, resultSerializedData)
    }

    override fun onDisappear() {
        super<OfferDetailsViewModel>.onDisappear()
    }

    override fun onAppearFirst() {
        super<OfferDetailsViewModel>.onAppearFirst()
    }

    override fun onAppear() {
        super<OfferDetailsViewModel>.onAppear()
    }

    // Leaves its body empty, so a page change updates neither currentPageIndex nor the list.
    override fun notifyPageChanged(index: Int) {
    }
}
