/*
 * Gives filter dialog view models a published isVisible flag. The flag lives in a lazily built
 * delegate that is exposed as the property, listed in propertyMapping and read through
 * publisherForIsVisible. The bind methods let a publisher drive it.
 */
package com.pelranex.common.products.viewmodels.dialogs.filter

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseProductListFilterDialogViewModelImpl(
    isVisibleInitialValue: Boolean,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), ProductListFilterDialogViewModel {

    private val isVisibleDelegate: VMDPublishedProperty<Boolean> by lazy { published(isVisibleInitialValue, this) }

    override var isVisible: Boolean by isVisibleDelegate

    /**
     * Copies the parent's mapping and adds the same delegate that backs isVisible under the key
     * "isVisible".
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["isVisible"] = isVisibleDelegate
        }
    }

    /**
     * Writes each value from the publisher into isVisible. The subscription is tied to
     * cancellableManager, so it ends when that manager is cancelled.
     */
    fun bindIsVisible(publisher: Publisher<Boolean>) {
        updatePropertyPublisher(this::isVisible, cancellableManager, publisher)
    }

    /**
     * Behaves exactly like bindIsVisible, taking the publisher under a different name.
     */
    fun bind(isVisible: Publisher<Boolean>) {
        updatePropertyPublisher(this::isVisible, cancellableManager, isVisible)
    }

    fun publisherForIsVisible(): Publisher<Boolean> = publisherForProperty(this::isVisible)
}
