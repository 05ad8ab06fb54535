/*
 * Gives component builders the cancellable manager that their bindings are tied to.
 */
package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * What the component builders need from the view model that owns the components.
 */
interface VMDViewModelDSL {
    val cancellableManager: CancellableManager
}
