/*
 * Keeps a list of HomeRecipeItemContent as a published property. Reads and writes of pages go
 * through one lazily built delegate, which is also registered in propertyMapping under the key
 * "pages". bindPages and bind make the same updatePropertyPublisher call to feed pages from a
 * Publisher, tied to the view model's cancellableManager. publisherForPages hands back a publisher
 * for the property.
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
abstract class BaseHomeRecipesViewModelImpl(pagesInitialValue: List<HomeRecipeItemContent>,
                                            cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), HomeRecipesViewModel {
    private val pagesDelegate: VMDPublishedProperty<List<HomeRecipeItemContent>> by lazy {
        published(pagesInitialValue, this)
    }

    override var pages: List<HomeRecipeItemContent> by pagesDelegate

    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Works on a copy of the parent's mapping, so "pages" is added without changing the map
        // the parent returns.
        super.propertyMapping.toMutableMap().also {
            it["pages"] = pagesDelegate
        }
    }

    fun bindPages(publisher: Publisher<List<HomeRecipeItemContent>>) {
        updatePropertyPublisher(this::pages, cancellableManager, publisher)
    }

    fun bind(pages: Publisher<List<HomeRecipeItemContent>>) {
        updatePropertyPublisher(this::pages, cancellableManager, pages)
    }

    fun publisherForPages(): Publisher<List<HomeRecipeItemContent>> =
        publisherForProperty(this::pages)

}
