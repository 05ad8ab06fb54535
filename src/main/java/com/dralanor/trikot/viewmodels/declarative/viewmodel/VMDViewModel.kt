/*
 * Declares the view model contract: a hidden flag, the published properties by name, a stream of
 * changed properties and a value stream for each property.
 */
package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import org.reactivestreams.Publisher
import kotlin.reflect.KProperty

/**
 * A view model whose properties are published: views read them and redraw on [propertyDidChange].
 */
interface VMDViewModel {
    var isHidden: Boolean

    /** Same as [isHidden]. */
    var VMDViewModel.hidden: Boolean
        get() = isHidden
        set(value) {
            // This is a member extension, so it can be called only where a VMDViewModel is in
            // scope as the receiver.
            isHidden = value
        }

    /** The published properties by name. */
    val propertyMapping: Map<String, VMDPublishedProperty<*>>

    /** Emits each property that changes. */
    val propertyDidChange: Publisher<VMDPublishedProperty<*>>

    /** The current value of [property], then each new value. */
    fun <V> publisherForProperty(property: KProperty<V>): Publisher<V>
}
