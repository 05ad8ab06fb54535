/*
 * Holds the maintenance description text as a published property, starting from a constructor
 * value and replaceable by binding a publisher. The lazy delegate backs both the descriptionText
 * property and its entry in propertyMapping, so bindings and lookups by name act on one instance.
 */
package com.pelranex.common.maintenance

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
abstract class BaseMaintenanceViewModelImpl(
    descriptionTextInitialValue: String,
    cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), MaintenanceViewModel {
    private val descriptionTextDelegate: VMDPublishedProperty<String> by lazy { published(descriptionTextInitialValue, this) }
    override var descriptionText: String by descriptionTextDelegate

    fun bindDescriptionText(publisher: Publisher<String>) = updatePropertyPublisher(::descriptionText, cancellableManager, publisher)
    fun bind(descriptionText: Publisher<String>) = updatePropertyPublisher(::descriptionText, cancellableManager, descriptionText)
    fun publisherForDescriptionText() = publisherForProperty(::descriptionText)

    /**
     * Extends the inherited mapping with the descriptionText delegate under the property's own
     * name, leaving the parent's entries in place.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(::descriptionText.name, descriptionTextDelegate)
        }
    }
}
