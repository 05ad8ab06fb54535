/*
 * Holds a radio button item's selected state and label as observable properties, registers both
 * delegates in the property mapping under their property names, and lets callers feed either value
 * from a publisher or watch it as a publisher.
 */
package com.pelranex.common.products.viewmodels.dialogs

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseVMDRadioButtonItemViewModelImpl(
    isSelectedInitialValue: Boolean,
    textInitialValue: String,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), VMDRadioButtonItemViewModel {

    /**
     * Created once on first use; this same delegate backs isSelected and is stored in
     * propertyMapping, so both refer to one value.
     */
    private val isSelectedDelegate by lazy { published(isSelectedInitialValue, this) }

    override var isSelected by isSelectedDelegate

    private val textDelegate by lazy { published(textInitialValue, this) }

    override var text by textDelegate

    /**
     * Copies the parent's mapping and adds both delegates; the keys must match the property names.
     */
    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().also {
            it["isSelected"] = isSelectedDelegate
            it["text"] = textDelegate
        }
    }

    fun bindIsSelected(publisher: Publisher<Boolean>) = updatePropertyPublisher(::isSelected, cancellableManager, publisher)
    fun bindText(publisher: Publisher<String>) = updatePropertyPublisher(::text, cancellableManager, publisher)

    /**
     * Same as calling bindIsSelected and then bindText, with both bindings tied to this view
     * model's cancellableManager.
     */
    fun bind(isSelected: Publisher<Boolean>, text: Publisher<String>) {
        updatePropertyPublisher(::isSelected, cancellableManager, isSelected)
        updatePropertyPublisher(::text, cancellableManager, text)
    }

    fun publisherForIsSelected(): Publisher<Boolean> = publisherForProperty(::isSelected)
    fun publisherForText(): Publisher<String> = publisherForProperty(::text)
}
