/*
 * Builds the list-or-empty section from a single list stream, so the list and the empty view
 * switch visibility from the same emitted list.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.offers.viewmodel.OffersEmptyContent
import com.pelranex.common.offers.viewmodel.OffersEmptyViewModelImpl
import org.reactivestreams.Publisher

class OfferListOrEmptyContentViewModelImpl<ListContent : VMDIdentifiableContent>(
    emptyContent: OffersEmptyContent,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), OfferListOrEmptyContentViewModel<ListContent> {
    override val list = VMDListViewModelImpl<ListContent>(cancellableManager)
    override val empty = OffersEmptyViewModelImpl(emptyContent, cancellableManager)

    /**
     * Call this with the list stream before the section is shown. Each emission hides the empty
     * view when there are items and hides the list when there are none, so an empty list shows
     * only the empty view.
     */
    fun bind(listPublisher: Publisher<List<ListContent>>) {
        empty.bindHidden(listPublisher.map { it.isNotEmpty() })
        list.bindHidden(listPublisher.map { it.isEmpty() })
        list.bindElements(listPublisher)
    }
}
