/*
 * Subscribes to view-model property fields and passes each emitted value to a callback on the UI
 * thread, with the caller's subscription manager holding the subscription. Each helper builds the
 * observable, moves delivery with observeOn and wraps the lambda in a SCRATCHObserver.
 */
package com.dralanor.scratch.viewmodel.android.extensions

import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.Fields
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.ViewModel

fun <T> ViewModel.observePropertyField(propertyField: PropertyField<T>,
                                       subscriptionManager: SCRATCHSubscriptionManager,
                                       onEvent: (value: T) -> Unit) {
    observeOne(propertyField)
        .observeOn(UiThreadDispatchQueue.newInstance())
        .subscribe(subscriptionManager, object : SCRATCHObserver<T>() {
            override fun onNext(value: T) {
                onEvent(value)
            }
        })
}

/**
 * T only constrains the list's element type; the callback receives the combined Fields, not
 * individual T values.
 */
fun <T>ViewModel.observePropertyFields(propertyFields: List<PropertyField<T>>,
                                       subscriptionManager: SCRATCHSubscriptionManager,
                                       onEvent: (fields: Fields?) -> Unit) {
    observe(propertyFields)
        .observeOn(UiThreadDispatchQueue.newInstance())
        .subscribe(subscriptionManager, object : SCRATCHObserver<Fields?>() {
            override fun onNext(fields: Fields?) {
                // Null Fields emissions are dropped, so onEvent is never called with null even
                // though its parameter is nullable.
                fields?.let {
                    onEvent(it)
                }
            }
        })
}

/**
 * Despite the nullable parameter, onNext filters out nulls, so onEvent runs only for non-null
 * values.
 */
fun <T> ViewModel.observeNonNullPropertyField(propertyField: PropertyField<T?>,
                                              subscriptionManager: SCRATCHSubscriptionManager,
                                              onEvent: (value: T?) -> Unit) {
    observeOne(propertyField)
        .observeOn(UiThreadDispatchQueue.newInstance())
        .subscribe(subscriptionManager, object : SCRATCHObserver<T?>() {
            override fun onNext(value: T?) {
                value?.let {
                    onEvent(it)
                }
            }
        })
}
