/*
 * Base for shopping list item view models that adds a published style property on top of
 * VMDViewModelImpl. The style delegate is registered in propertyMapping under the interface
 * property's name, which is how publisherForStyle and the bind calls locate it.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.shared.ListItemStyle
import org.reactivestreams.Publisher

abstract class BaseShoppingListItemViewModelImpl(
    styleInitialValue: ListItemStyle,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), ShoppingListItemViewModel {
    private val styleDelegate: VMDPublishedProperty<ListItemStyle> by lazy {
        published(styleInitialValue, this)
    }
    override var style: ListItemStyle by styleDelegate

    /**
     * Copies the parent's mapping and adds the style entry, so name lookups for style resolve to
     * styleDelegate.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<out Any?>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(ShoppingListItemViewModel::style.name, styleDelegate)
        }
    }

    fun bindStyle(publisher: Publisher<ListItemStyle>) {
        updatePropertyPublisher(::style, cancellableManager, publisher)
    }

    fun publisherForStyle() =
        publisherForProperty(::style)

    /**
     * Makes the same call as bindStyle.
     */
    fun bind(style: Publisher<ListItemStyle>) {
        updatePropertyPublisher(::style, cancellableManager, style)
    }
}
