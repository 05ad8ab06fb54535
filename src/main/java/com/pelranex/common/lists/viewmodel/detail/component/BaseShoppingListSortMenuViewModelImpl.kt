/*
 * Holds the sort menu's enabled flag and current choice as published properties. Subclasses
 * provide the rest of the interface. Bind methods let a publisher drive a property, and
 * publisherFor methods stream its values back out.
 */
package com.pelranex.common.lists.viewmodel.detail.component

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseShoppingListSortMenuViewModelImpl(
    isEnabledInitialValue: Boolean,
    currentChoiceInitialValue: String,
    cancellableManager: CancellableManager,
) : VMDViewModelImpl(cancellableManager), ShoppingListSortMenuViewModel {

    /**
     * Created lazily on first access because it is registered with this view model; it starts from
     * the constructor value.
     */
    private val isEnabledDelegate: VMDPublishedProperty<Boolean> by lazy {
        published(isEnabledInitialValue, this)
    }

    private val currentChoiceDelegate: VMDPublishedProperty<String> by lazy {
        published(currentChoiceInitialValue, this)
    }

    override var isEnabled: Boolean by isEnabledDelegate

    override var currentChoice: String by currentChoiceDelegate

    /**
     * Keeps all of the parent's entries and adds both holders under their property names, so
     * lookups by name reach them.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        val map = super.propertyMapping.toMutableMap()
        map["isEnabled"] = isEnabledDelegate
        map["currentChoice"] = currentChoiceDelegate
        map
    }

    /**
     * The binding is tied to this view model's cancellableManager.
     */
    fun bindIsEnabled(publisher: Publisher<Boolean>) {
        updatePropertyPublisher(
            ::isEnabled,
            cancellableManager,
            publisher
        )
    }

    fun bindCurrentChoice(publisher: Publisher<String>) {
        updatePropertyPublisher(
            ::currentChoice,
            cancellableManager,
            publisher
        )
    }

    /**
     * Has the same effect as calling bindIsEnabled and then bindCurrentChoice, with both bindings
     * on the same cancellableManager.
     */
    fun bind(
        isEnabled: Publisher<Boolean>,
        currentChoice: Publisher<String>,
    ) {
        updatePropertyPublisher(
            this::isEnabled,
            cancellableManager,
            isEnabled
        )
        updatePropertyPublisher(
            this::currentChoice,
            cancellableManager,
            currentChoice
        )
    }

    /**
     * Streams the value of isEnabled, including later changes made by bindings or direct
     * assignment.
     */
    fun publisherForIsEnabled(): Publisher<Boolean> {
        return publisherForProperty(::isEnabled)
    }

    fun publisherForCurrentChoice(): Publisher<String> {
        return publisherForProperty(::currentChoice)
    }
}
