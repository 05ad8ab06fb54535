/*
 * Fixed-content variant for previews, with French title and subtitle literals and a
 * caller-supplied offer list, and no publishers or hiding logic.
 */
package com.pelranex.common.offers.viewmodel.list

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Every component gets its own new CancellableManager, separate from the one passed to the base
 * class.
 */
public class PreviewOffersHomeListViewModel<C : VMDIdentifiableContent> constructor(offers: List<C>) :
    OffersHomeListViewModel<C>(CancellableManager()) {
    /**
     * Uppercased once at construction, so the title reads "OFFRES VEDETTES".
     */
    override val title: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("Offres vedettes".uppercase(), CancellableManager())
    override val subtitle: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("Économisez plus avec les offres vedettes de la semaine", CancellableManager())
    override val items: VMDListViewModelImpl<C> = VMDListViewModelImpl<C>(CancellableManager()).also {
        // Elements are assigned once here and never updated, so an empty offers list stays an
        // empty list.
        it.elements = offers
    }
}
