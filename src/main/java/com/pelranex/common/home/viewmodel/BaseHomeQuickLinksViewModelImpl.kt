/*
 * Keeps a list of HomeQuickLinkItemContent as a published property. Reads and writes of links go
 * through one lazily built delegate, and propertyMapping also exposes that delegate under the key
 * "links". A Publisher can drive the value through bindLinks or bind, which both pass it to
 * updatePropertyPublisher with the view model's cancellableManager. publisherForLinks returns a
 * publisher for the same property.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

/**
 * Base implementation of the VMDViewModel
 *
 * Overriding this class gives the possibility to add some logic to this ViewModel.
 */
abstract class BaseHomeQuickLinksViewModelImpl(linksInitialValue: List<HomeQuickLinkItemContent>,
                                               cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), HomeQuickLinksViewModel {
    /**
     * Lazy, so links and propertyMapping share the one delegate created on first use.
     */
    private val linksDelegate: VMDPublishedProperty<List<HomeQuickLinkItemContent>> by lazy {
        published(linksInitialValue, this)
    }

    override var links: List<HomeQuickLinkItemContent> by linksDelegate

    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it["links"] = linksDelegate
        }
    }

    fun bindLinks(publisher: Publisher<List<HomeQuickLinkItemContent>>) {
        updatePropertyPublisher(this::links, cancellableManager, publisher)
    }

    /**
     * Makes the same call as bindLinks, so either name gives the same result.
     */
    fun bind(links: Publisher<List<HomeQuickLinkItemContent>>) {
        updatePropertyPublisher(this::links, cancellableManager, links)
    }

    fun publisherForLinks(): Publisher<List<HomeQuickLinkItemContent>> =
        publisherForProperty(this::links)

}
