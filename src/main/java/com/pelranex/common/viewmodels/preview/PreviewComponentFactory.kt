/*
 * Builds standalone view models for previews. Each one gets its own new CancellableManager and is
 * either filled with fixed data or hidden, so preview screens can render components without a live
 * data source.
 */
package com.pelranex.common.viewmodels.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.common.GroupedContent
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.factory.withAttributedText

fun <C : ComparableContent> previewListViewModel(elements: List<C>) =
    VMDListViewModelImpl<C>(
        cancellableManager = CancellableManager(),
    ).apply {
        // The list is assigned directly here. The grouped variant below instead binds a stream
        // built with just(elements).
        this.elements = elements
    }

fun <C : ComparableContent> previewGroupedListViewModel(elements: List<GroupedContent<C>>) =
    VMDListViewModelImpl<GroupedContent<C>>(
        cancellableManager = CancellableManager(),
    ).apply {
        // The elements are bound through a publisher of this one list rather than assigned, so the
        // shown elements come from that stream.
        bindElements(just(elements))
    }

fun previewLoadingView() =
    VMDViewModelImpl(
        cancellableManager = CancellableManager(),
    )

fun previewHiddenButton(): VMDButtonViewModelImpl<AttributedTextContent> =
    VMDComponents.Button.withAttributedText(
        "",
        cancellableManager = CancellableManager(),
    ).apply {
        // The button is created with empty text and then hidden, so the preview has the component
        // but does not show it.
        hidden = true
    }

fun previewHiddenText(): VMDTextViewModelImpl = VMDComponents.Text.empty(CancellableManager()) {}.apply {
    hidden = true
}
