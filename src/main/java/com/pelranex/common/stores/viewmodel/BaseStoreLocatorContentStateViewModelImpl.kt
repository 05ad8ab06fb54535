/*
 * Gives content-state view models a single state value held in a published delegate and registered
 * as "state" in the property map; callers drive it with bindState or bind, which hand a publisher
 * and this view model's cancellableManager to updatePropertyPublisher, and observe it through
 * publisherForState.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseStoreLocatorContentStateViewModelImpl(
    stateInitialValue: StoreLocatorContentState,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), StoreLocatorContentStateViewModel {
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

    /**
     * Makes the same call as bindState, so either name binds the state property to the given
     * publisher.
     */
    fun bind(state: Publisher<StoreLocatorContentState>) {
        updatePropertyPublisher(this::state, cancellableManager, state)
    }

    fun publisherForState(): Publisher<StoreLocatorContentState> {
        return publisherForProperty(::state)
    }
}
