/*
 * Live list section that starts with empty texts and an empty animatable list until bind connects
 * publishers to them. The items publisher feeds both the list contents and the section's hidden
 * state, so the section appears only while the list has entries.
 */
package com.pelranex.common.offers.viewmodel.list

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.pelranex.common.extensions.animatedExceptFirstValue
import org.reactivestreams.Publisher

public class OffersHomeListViewModelImpl<C : VMDIdentifiableContent>(cancellableManager: CancellableManager) :
    OffersHomeListViewModel<C>(cancellableManager) {
    override val title: VMDTextViewModelImpl = VMDComponents.Text.empty(cancellableManager)
    override val subtitle: VMDTextViewModelImpl = VMDComponents.Text.empty(cancellableManager)
    override val items: ListViewModelAnimatableImpl<C> = ListViewModelAnimatableImpl(cancellableManager)

    fun bind(title: Publisher<String>, subtitle: Publisher<String>, items: Publisher<List<C>>) {
        this.title.bindText(title)
        this.subtitle.bindText(subtitle)
        // List changes and the visibility flag both pass through animatedExceptFirstValue before
        // they are bound.
        this.items.bindElementsAnimated(items.animatedExceptFirstValue())
        // Maps each emitted list to its emptiness: an emission of [] gives true and hides the
        // section, while a list of two offers gives false and shows it.
        this.bindHiddenAnimated(items.map { it.isEmpty() }.animatedExceptFirstValue())
    }
}
