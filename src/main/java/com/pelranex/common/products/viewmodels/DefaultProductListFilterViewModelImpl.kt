/*
 * Exposes two observable view-model properties, a text label and a remove button with image
 * content, each backed by a lazily created published delegate seeded from a constructor argument.
 * Reads and writes of label and removeButton go through those delegates, and propertyMapping
 * exposes the same delegate objects under their names. The bind methods attach publishers to the
 * properties using the inherited cancellableManager, and the publisherFor methods return
 * publishers that follow a property.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

open class DefaultProductListFilterViewModelImpl(
    labelInitialValue: VMDTextViewModel,
    removeButtonInitialValue: VMDButtonViewModel<VMDImageContent>,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), ProductListFilterViewModel {

    /**
     * Lazy, so the delegate is created on first use by either label or propertyMapping, and both
     * then share the same instance.
     */
    private val labelDelegate: VMDPublishedProperty<VMDTextViewModel> by lazy {
        published(labelInitialValue, this)
    }
    private val removeButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<VMDImageContent>> by lazy {
        published(removeButtonInitialValue, this)
    }

    override var label: VMDTextViewModel by labelDelegate
    override var removeButton: VMDButtonViewModel<VMDImageContent> by removeButtonDelegate

    // Adds this view model's published properties, by name, to the inherited mapping
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Copies the inherited map so the parent's mapping is left unchanged; a parent entry with
        // the same key would be replaced here.
        super.propertyMapping.toMutableMap().also {
            it["label"] = labelDelegate
            it["removeButton"] = removeButtonDelegate
        }
    }

    fun bindLabel(publisher: Publisher<VMDTextViewModel>) {
        updatePropertyPublisher(::label, cancellableManager, publisher)
    }

    fun bindRemoveButton(publisher: Publisher<VMDButtonViewModel<VMDImageContent>>) {
        updatePropertyPublisher(::removeButton, cancellableManager, publisher)
    }

    /**
     * Binds label before removeButton, which matches calling bindLabel and then bindRemoveButton.
     */
    fun bind(label: Publisher<VMDTextViewModel>,
             removeButton: Publisher<VMDButtonViewModel<VMDImageContent>>) {
        updatePropertyPublisher(::label, cancellableManager, label)
        updatePropertyPublisher(::removeButton, cancellableManager, removeButton)
    }

    fun publisherForLabel(): Publisher<VMDTextViewModel> {
        return publisherForProperty(::label)
    }

    fun publisherForRemoveButton(): Publisher<VMDButtonViewModel<VMDImageContent>> {
        return publisherForProperty(::removeButton)
    }


}
