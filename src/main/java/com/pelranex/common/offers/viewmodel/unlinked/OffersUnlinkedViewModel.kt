/*
 * Splits the unlinked-offers screen into top, middle and bottom sections, all of the same section
 * type.
 */
package com.pelranex.common.offers.viewmodel.unlinked

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface OffersUnlinkedViewModel : VMDViewModel {
    val topSection: OffersUnlinkedSectionViewModel
    val middleSection: OffersUnlinkedSectionViewModel
    val bottomSection: OffersUnlinkedSectionViewModel
}
