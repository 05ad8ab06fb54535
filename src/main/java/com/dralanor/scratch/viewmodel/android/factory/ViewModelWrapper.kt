package com.dralanor.scratch.viewmodel.android.factory

/**
 * Holds a scratch ViewModel inside an androidx ViewModel and cancels it when cleared.
 */
class ViewModelWrapper<VM : com.dralanor.scratch.viewmodel.ViewModel>(
    private val wrappedViewModel: VM
) : androidx.lifecycle.ViewModel() {

    /**
     * Called by the platform when the owning store is cleared, which cancels the wrapped ViewModel
     * with it.
     */
    public override fun onCleared() {
        wrappedViewModel.cancel()
    }

    fun viewModel(): VM {
        return wrappedViewModel
    }
}
