/*
 * Holds two observable, nullable text values for a store-locator search box: placeholder text and
 * searched text. Each value lives in a lazily created published delegate that backs its property
 * and is also registered in propertyMapping under its name. Outside Publishers can drive either
 * value, with subscriptions tied to cancellableManager, and each value can be read back as a
 * Publisher.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseStoreLocatorSearchBoxViewModelImpl(
    placeHolderTextInitialValue: String? = null,
    searchedTextInitialValue: String? = null,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), StoreLocatorSearchBoxViewModel {

    /**
     * Kept as its own field so that propertyMapping and the property share one delegate instance.
     */
    private val placeHolderTextDelegate by lazy {
        published(placeHolderTextInitialValue, this)
    }
    override var placeHolderText by placeHolderTextDelegate

    private val searchedTextDelegate by lazy {
        published(searchedTextInitialValue, this)
    }
    override var searchedText by searchedTextDelegate

    /**
     * Copies the inherited mapping and adds both delegates, so entries from the parent class are
     * kept.
     */
    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["placeHolderText"] = placeHolderTextDelegate
            this["searchedText"] = searchedTextDelegate
        }
    }

    fun bindPlaceHolderText(publisher: Publisher<String?>) {
        ::placeHolderText.updatePropertyPublisher(cancellableManager, publisher)
    }

    fun bindSearchedText(publisher: Publisher<String?>) {
        ::searchedText.updatePropertyPublisher(cancellableManager, publisher)
    }

    /**
     * Has the same effect as calling bindPlaceHolderText and then bindSearchedText.
     */
    fun bind(placeHolderText: Publisher<String?>, searchedText: Publisher<String?>) {
        ::placeHolderText.updatePropertyPublisher(cancellableManager, placeHolderText)
        ::searchedText.updatePropertyPublisher(cancellableManager, searchedText)
    }

    fun publisherForPlaceHolderText(): Publisher<String?> {
        return ::placeHolderText.publisherForProperty()
    }

    fun publisherForSearchedText(): Publisher<String?> {
        return ::searchedText.publisherForProperty()
    }
}
