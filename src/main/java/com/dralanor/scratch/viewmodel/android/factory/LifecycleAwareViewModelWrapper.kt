/*
 * Ties a SCRATCH view model to an Android lifecycle: it attaches on ON_START, detaches on ON_STOP
 * and cancels when cleared.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dralanor.scratch.viewmodel.ViewModel

class LifecycleAwareViewModelWrapper<VM : ViewModel>(
    private val wrappedViewModel: VM,
    lifecycle: Lifecycle
) : androidx.lifecycle.ViewModel(), LifecycleObserver {

    private var lifecycle: Lifecycle = lifecycle

    /**
     * The constructor never registers with its lifecycle, so events arrive only after this call;
     * removing this from the previous lifecycle first avoids duplicate callbacks.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        this.lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
        this.lifecycle = lifecycle
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        wrappedViewModel.attach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        wrappedViewModel.detach()
    }

    public override fun onCleared() {
        wrappedViewModel.cancel()
        lifecycle.removeObserver(this)
    }

    fun viewModel() = wrappedViewModel
}
