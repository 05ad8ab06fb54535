/*
 * Maps image URLs to remote image view models for a carousel, sharing the parent's cancellable
 * manager.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

class LoyaltyPartnerProgramDetailsImageCarouselViewModelImpl(
    imageUrls: List<String>?,
    cancellableManager: CancellableManager
) :
    VMDViewModelImpl(cancellableManager),
    LoyaltyPartnerProgramDetailsImageCarouselViewModel {
    /**
     * Null URLs give null, not an empty list; otherwise there is one remote image per URL, in the
     * same order.
     */
    override val carouselImages: List<VMDImageViewModelImpl>? =
        imageUrls?.map { url -> VMDComponents.Image.remote(url, cancellableManager = cancellableManager) }

}
