/*
 * Backs a selection-list dialog's visibility with one published delegate and registers it in the
 * property mapping under the interface's property name. Callers can bind the value to a publisher
 * or read it back as one.
 */
package com.pelranex.common.products.viewmodels.dialogs

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

/**
 * Base implementation of [SelectionListDialogViewModel] that exposes [isVisible] as a
 * published property.
 */
abstract class BaseSelectionListDialogViewModelImpl(
    isVisibleInitialValue: Boolean,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), SelectionListDialogViewModel {

    /**
     * Lazy, so a single delegate instance is created and shared by isVisible and propertyMapping,
     * keeping both views of the value in step.
     */
    private val isVisibleDelegate by lazy { published(isVisibleInitialValue, this) }
    override var isVisible: Boolean by isVisibleDelegate

    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply {
            // The key is the interface's property name, so name-based lookups reach this delegate.
            put(SelectionListDialogViewModel::isVisible.name, isVisibleDelegate)
        }
    }

    fun bindIsVisible(publisher: Publisher<Boolean>) {
        updatePropertyPublisher(::isVisible, cancellableManager, publisher)
    }

    fun bind(isVisible: Publisher<Boolean>) {
        updatePropertyPublisher(this::isVisible, cancellableManager, isVisible)
    }

    fun publisherForIsVisible() = publisherForProperty(::isVisible)
}
