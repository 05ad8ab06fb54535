/*
 * Holds the home screen's shopping-lists value in a published delegate, so it can be read, set,
 * fed from a stream or observed as a stream. The delegate is registered in the property mapping
 * under the interface property's name. The bind functions and publisherForShoppingLists all act
 * through the same shoppingLists property reference.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

@Suppress("UNCHECKED_CAST")
abstract class BaseHomeShoppingListsViewModelImpl(
    shoppingListsInitialValue: List<HomeShoppingListContent>,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), HomeShoppingListsViewModel {

    /**
     * Built on first access and seeded with the constructor's initial value.
     */
    private val shoppingListsDelegate: VMDPublishedProperty<List<HomeShoppingListContent>> by lazy { published(shoppingListsInitialValue, this) }
    override var shoppingLists by shoppingListsDelegate

    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply {
            // The key is the interface property's name, so name-based lookups resolve to this
            // delegate.
            this[HomeShoppingListsViewModel::shoppingLists.name] = shoppingListsDelegate
        }
    }

    fun bindShoppingLists(publisher: Publisher<List<HomeShoppingListContent>>) {
        updatePropertyPublisher(::shoppingLists, cancellableManager, publisher)
    }

    /**
     * Same call as bindShoppingLists; the subscription is tied to cancellableManager.
     */
    fun bind(shoppingLists: Publisher<List<HomeShoppingListContent>>) {
        updatePropertyPublisher(::shoppingLists, cancellableManager, shoppingLists)
    }

    fun publisherForShoppingLists(): Publisher<List<HomeShoppingListContent>> {
        return publisherForProperty(::shoppingLists)
    }
}
