/*
 * Builds one offer details page once, at construction, from an OfferViewData and I18N. All child
 * view models share the caller's cancellable manager. Tapping the list button hands that same
 * OfferViewData back to listButtonAction.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.hiddenWhen
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.viewmodel.cells.OfferContentImpl
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

class OfferDetailsPageViewModelImpl(
    i18N: I18N,
    identifier: String,
    offerViewData: OfferViewData,
    listButtonAction: (OfferViewData) -> Unit,
    cancellableManager: CancellableManager,
) : VMDViewModelImpl(cancellableManager), OfferDetailsPageViewModel {
    override val identifier = identifier

    /**
     * Starts as an empty ImageText placeholder and takes listButtonContent from the offer content
     * only when that is non-null. The button is hidden whenever offerViewData.canBeAddedToList is
     * false.
     */
    override val listButton: VMDButtonViewModelImpl<ImageTextLoadingContent> =
        VMDButtonViewModelImpl<ImageTextLoadingContent>(
            cancellableManager,
            ImageTextLoadingContent.ImageText("", null)
        ).apply {
            OfferContentImpl.fromOfferViewData(
                offerViewData = offerViewData,
                i18N = i18N
            ).listButtonContent?.let { content = it }
            // The action captures offerViewData, so the callback receives exactly the data this
            // page was built from.
            setAction { listButtonAction(offerViewData) }
        }.hiddenWhen { !offerViewData.canBeAddedToList }

    /**
     * Built as its own OfferContentImpl from the same offerViewData and i18N, apart from the
     * instance read for the button content above.
     */
    override val offerContent =
        OfferContentImpl.fromOfferViewData(
            offerViewData = offerViewData,
            i18N = i18N,
        )

    override val statusLabel = offerViewData.statusLabel

    override val termsAndConditions: OfferDetailsTermsAndConditionsViewModelImpl =
        OfferDetailsTermsAndConditionsViewModelImpl(
            text = offerViewData.termsAndConditions,
            i18N = i18N,
            cancellableManager = cancellableManager
        )
}
