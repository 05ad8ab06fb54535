/*
 * Abstract base for a single shopping list's view model, holding an observable nameTextField. Its
 * published delegate backs the property and is registered by name in propertyMapping. A Publisher
 * can drive the property through either bind method, and publisherForNameTextField exposes its
 * changes.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseShoppingListViewModelImpl(nameTextFieldInitialValue: VMDTextFieldViewModel? = null, cancellableManager: CancellableManager
)
    : VMDViewModelImpl(cancellableManager), ShoppingListViewModel {

    /**
     * Built lazily on first use, so the property and propertyMapping share one delegate instance.
     */
    private val nameTextFieldDelegate: VMDPublishedProperty<VMDTextFieldViewModel?> by lazy {
        published(nameTextFieldInitialValue, this)
    }

    override var nameTextField: VMDTextFieldViewModel? by nameTextFieldDelegate

    /**
     * Extends the inherited mapping rather than replacing it, so the parent's properties stay
     * reachable by name.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<out Any?>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("nameTextField", nameTextFieldDelegate)
        }
    }

    fun bindNameTextField(publisher: Publisher<VMDTextFieldViewModel?>) = updatePropertyPublisher(::nameTextField, cancellableManager, publisher)

    /**
     * Overload that behaves like bindNameTextField; the subscription is registered with
     * cancellableManager.
     */
    fun bind(nameTextField: Publisher<VMDTextFieldViewModel?>) = updatePropertyPublisher(::nameTextField, cancellableManager, nameTextField)

    fun publisherForNameTextField(): Publisher<VMDTextFieldViewModel?> = publisherForProperty(::nameTextField)

}
