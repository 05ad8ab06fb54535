/*
 * Exposes a carousel's images as image view models; carouselImages is nullable, so callers must
 * handle null as well as an empty list.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyPartnerProgramDetailsImageCarouselViewModel : VMDViewModel {
    val carouselImages: List<VMDImageViewModel>?
}
