/*
 * Describes one section of the unlinked-offers screen as three child view models: an image, a
 * title that can carry text attributes, and plain description text.
 */
package com.pelranex.common.offers.viewmodel.unlinked

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

interface OffersUnlinkedSectionViewModel : VMDViewModel {
    val image: VMDImageViewModel
    val title: AttributedTextViewModel
    val description: VMDTextViewModel
}
