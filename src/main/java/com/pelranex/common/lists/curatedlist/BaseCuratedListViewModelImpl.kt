/*
 * Exposes a curated list's header as a published property: the header delegate backs the header,
 * is registered under the key "header" in the property mapping, and can be fed from a publisher or
 * observed as one.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseCuratedListViewModelImpl(
    headerInitialValue: HeaderContent,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager),
    CuratedListViewModel {

    private val headerDelegate by lazy { published(headerInitialValue, this) }
    override var header by headerDelegate

    /**
     * Copies the inherited mapping and adds the header entry, so lookups by name reach
     * headerDelegate.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["header"] = headerDelegate
        }
    }

    fun bindHeader(publisher: Publisher<HeaderContent>) {
        updatePropertyPublisher(::header, cancellableManager, publisher)
    }

    /**
     * Same binding as bindHeader.
     */
    fun bind(header: Publisher<HeaderContent>) {
        updatePropertyPublisher(::header, cancellableManager, header)
    }

    fun publisherForHeader() = publisherForProperty(::header)
}
