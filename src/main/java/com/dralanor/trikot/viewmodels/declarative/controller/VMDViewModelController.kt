/*
 * Declares the screen controller base, an Android ViewModel that owns a cancellable manager, an
 * optional navigation delegate and the appear callbacks. The view calls onAppear and onDisappear,
 * and onAppearFirst runs only on the first onAppear of each controller instance.
 */
package com.dralanor.trikot.viewmodels.declarative.controller

import androidx.lifecycle.ViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/** Where a screen's controller sends the user next; each app declares its destinations. */
interface VMDNavigationDelegate

/** Creates the screens' controllers; each app declares one creation method per controller. */
interface VMDViewModelControllerFactory

/**
 * Creates and holds a screen's view model across configuration changes and hands it its
 * navigation. The view tells it when the screen appears and disappears. Everything bound to
 * [cancellableManager] ends when the controller is cleared.
 */
abstract class VMDViewModelController<VM : VMDViewModel, N : VMDNavigationDelegate> : ViewModel() {
    val cancellableManager = CancellableManager()

    abstract val viewModel: VM

    var navigationDelegate: N? = null

    private var hasAppeared = false

    open fun onCreate() {}

    /** The screen is shown; the first time, [onAppearFirst] runs first. */
    open fun onAppear() {
        // The flag lives in the controller, which outlives configuration changes, so onAppearFirst
        // does not run again after a rotation. Overrides of onAppear must call super to keep this
        // behaviour.
        if (!hasAppeared) {
            hasAppeared = true
            onAppearFirst()
        }
    }

    open fun onAppearFirst() {}

    open fun onDisappear() {}

    override fun onCleared() {
        cancellableManager.cancel()
        super.onCleared()
    }
}
