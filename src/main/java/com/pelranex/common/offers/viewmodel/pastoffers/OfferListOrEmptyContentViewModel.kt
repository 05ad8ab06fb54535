/*
 * Describes a section that shows either a list of identifiable items or an empty-state view, and
 * exposes both child view models to the UI.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.offers.viewmodel.OffersEmptyViewModel

interface OfferListOrEmptyContentViewModel<ListContent : VMDIdentifiableContent> : VMDViewModel {
    val list: VMDListViewModel<ListContent>
    val empty: OffersEmptyViewModel
}
