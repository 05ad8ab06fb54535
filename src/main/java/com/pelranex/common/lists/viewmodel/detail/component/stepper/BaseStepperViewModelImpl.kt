/*
 * Base for stepper view models that exposes the style as a published, observable property. The
 * style delegate is registered in propertyMapping under the property's name, so that
 * publisherForProperty and updatePropertyPublisher can resolve it. bindStyle and bind both keep
 * the style in sync with a publisher until the view model's cancellable manager is cancelled.
 */
package com.pelranex.common.lists.viewmodel.detail.component.stepper

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published

import org.reactivestreams.Publisher

abstract class BaseStepperViewModelImpl(
    styleInitialValue: StepperStyle,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), StepperViewModel {

    private val styleDelegate: VMDPublishedProperty<StepperStyle> by lazy { published(styleInitialValue, this) }

    override var style: StepperStyle by styleDelegate

    /**
     * Copies the parent's mapping and adds the style entry, keeping inherited properties
     * resolvable.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(::style.name, styleDelegate)
        }
    }

    fun bindStyle(publisher: Publisher<StepperStyle>) {
        updatePropertyPublisher(this::style, cancellableManager, publisher)
    }

    fun bind(style: Publisher<StepperStyle>) {
        updatePropertyPublisher(this::style, cancellableManager, style)
    }

    fun publisherForStyle(): Publisher<StepperStyle> = publisherForProperty(this::style)
}
