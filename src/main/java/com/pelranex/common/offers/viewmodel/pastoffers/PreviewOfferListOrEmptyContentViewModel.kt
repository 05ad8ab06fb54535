/*
 * Shows a fixed preview of one list-or-empty section. isEmpty decides once, at construction,
 * whether the list holds sample past offers or nothing. Nothing rebinds either part afterwards.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.offers.viewmodel.PreviewOffersEmptyViewModel
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.cells.PreviewOffers

class PreviewOfferListOrEmptyContentViewModel(val isEmpty: Boolean) :
    VMDViewModelImpl(CancellableManager()), OfferListOrEmptyContentViewModel<OfferContent> {

    override val list = VMDListViewModelImpl<OfferContent>(CancellableManager()).apply {
        elements = if (isEmpty) emptyList() else PreviewOffers.previewPastOffers()
    }

    override val empty: PreviewOffersEmptyViewModel = PreviewOffersEmptyViewModel().apply {
        // Hidden exactly when the list has sample elements, so the list and the empty view are
        // never shown together.
        isHidden = !isEmpty
    }
}
