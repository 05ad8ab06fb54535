/*
 * Supplies the shared state plumbing for store-list view models: the state property reads and
 * writes through one published delegate, which the property map exposes by name, while bindState
 * or bind push values from a publisher and publisherForState streams them out.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseStoreListViewModelImpl(
    stateInitialValue: StoreLocatorContentState,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), StoreListViewModel {
    private val stateDelegate by lazy { published(stateInitialValue, this) }
    override var state: StoreLocatorContentState by stateDelegate

    /**
     * Copies the inherited map before adding "state", leaving the parent's map untouched; being
     * lazy, the copy is built only when first read.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("state", stateDelegate)
        }
    }

    fun bindState(publisher: Publisher<StoreLocatorContentState>) {
        updatePropertyPublisher(::state, cancellableManager, publisher)
    }

    fun bind(state: Publisher<StoreLocatorContentState>) {
        updatePropertyPublisher(this::state, cancellableManager, state)
    }

    fun publisherForState(): Publisher<StoreLocatorContentState> {
        return publisherForProperty(::state)
    }
}
