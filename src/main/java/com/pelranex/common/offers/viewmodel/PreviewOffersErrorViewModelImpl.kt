/*
 * Preview implementation of the offers error screen model: a local error image, an uppercased
 * title and a fixed description. Each is built with the CancellableManager that the class hands to
 * its base class.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource

class PreviewOffersErrorViewModelImpl: VMDViewModelImpl(cancellableManager = CancellableManager()), OffersErrorViewModel {
    override val image = VMDComponents.Image.local(
        imageResource = CommonImageResource.LOYALTY_OFFERS_ERROR_IMAGE,
        cancellableManager = cancellableManager,
    )
    /**
     * The title is uppercased at construction, so the stored text itself is in capitals.
     */
    override val title = VMDComponents.Text.withContent(
        text = "Oops ! Something went wrong".uppercase(),
        cancellableManager = cancellableManager,
    )
    /**
     * Unlike the title, the description keeps its written case.
     */
    override val description = VMDComponents.Text.withContent(
        text = "We are sorry for the inconvenience. We are unable to contact Scene+ right now. Please come back later.",
        cancellableManager = cancellableManager,
    )

}
