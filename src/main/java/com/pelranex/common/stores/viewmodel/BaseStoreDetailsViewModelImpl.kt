/*
 * Keeps one observable state value for a store-details view model: a lazily created published
 * delegate backs the state property, is listed under the key "state" in the property map, and can
 * be fed from a publisher or read back as one.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseStoreDetailsViewModelImpl(
    stateInitialValue: StoreLocatorContentState,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), StoreDetailsViewModel {
    /**
     * Created once on first use and shared by the state property and the property map, so both
     * refer to the same published value.
     */
    private val stateDelegate by lazy { published(stateInitialValue, this) }
    override var state: StoreLocatorContentState by stateDelegate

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
