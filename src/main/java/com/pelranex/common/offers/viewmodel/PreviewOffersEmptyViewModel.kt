/*
 * Preview implementation of the empty-offers screen model, with a fixed image, title and subtitle.
 * All three components are built with the CancellableManager passed to the base class, so they
 * share that single manager.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource

class PreviewOffersEmptyViewModel : VMDViewModelImpl(cancellableManager = CancellableManager()), OffersEmptyViewModel {
    override val image = VMDComponents.Image.local(
        imageResource = CommonImageResource.OFFERS_EMPTY_VIEW,
        cancellableManager = cancellableManager,
    )

    override val title = VMDComponents.Text.withContent(
        text = "Great offers, coming soon",
        cancellableManager = cancellableManager,
    )

    /**
     * The text keeps its embedded line break and trailing space exactly as written.
     */
    override val subtitle = VMDComponents.Text.withContent(
        text = "Check back every week to see offers\n created just for you ",
        cancellableManager = cancellableManager,
    )
}
