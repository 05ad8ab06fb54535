package com.pelranex.util

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * This lets a ViewModel be used as a data-binding Observable. Changes reach the UI only when
 * notifyChange or notifyPropertyChanged is called.
 */
open class ObservableViewModel : ViewModel(), Observable {
    // Subscription management
    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    /**
     * Adds a callback to listen for changes to the Observable.
     *
     * @param callback The callback to start listening.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    /**
     * Removes a callback from those that can listen for changes.
     *
     * @param callback The callback that should stop listening.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Notifies observers that all properties of this instance have changed.
     */
    fun notifyChange() {
        // Field id 0 tells data binding that all properties changed, so every binding re-reads its
        // value.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the property
     * that changes should be marked with [@Bindable][Bindable] to generate a field in
     * `BR` to be used as <code>fieldId</code>.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        // fieldId must be a generated BR id. Passing 0 acts like notifyChange.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
