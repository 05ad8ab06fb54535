/*
 * Holds the root screen's banner and app state as published properties, each starting from its
 * constructor value. Callers can later feed either property from a Publisher, and observers read
 * changes back through the publisherFor methods, while propertyMapping exposes both by name.
 */
package com.pelranex.common.root.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.bootstrap.AppState
import org.reactivestreams.Publisher

abstract class BaseRootViewModelImpl(
    bannerInitialValue: RootBanner? = null,
    stateInitialValue: AppState,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), RootViewModel {

    /**
     * Created on first use from the constructor value; the banner property and propertyMapping
     * share this one instance.
     */
    private val bannerDelegate: VMDPublishedProperty<RootBanner?> by lazy { published(bannerInitialValue, this) }
    private val stateDelegate: VMDPublishedProperty<AppState> by lazy { published(stateInitialValue, this) }

    override var banner: RootBanner? by bannerDelegate
    override var state: AppState by stateDelegate
    /**
     * Map addition lets the "banner" and "state" entries here replace any same-named keys from the
     * parent mapping.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping + mapOf("banner" to bannerDelegate, "state" to stateDelegate)
    }

    fun bindBanner(publisher: Publisher<RootBanner?>) {
        updatePropertyPublisher(::banner, cancellableManager, publisher)
    }

    fun bindState(publisher: Publisher<AppState>) {
        updatePropertyPublisher(::state, cancellableManager, publisher)
    }

    /**
     * Binds both properties in one call, the same as bindBanner followed by bindState.
     */
    fun bind(banner: Publisher<RootBanner?>, state: Publisher<AppState>) {
        updatePropertyPublisher(::banner, cancellableManager, banner)
        updatePropertyPublisher(::state, cancellableManager, state)
    }

    fun publisherForBanner(): Publisher<RootBanner?> = publisherForProperty(::banner)
    fun publisherForState(): Publisher<AppState> = publisherForProperty(::state)
}
