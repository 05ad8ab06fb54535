/*
 * An androidx ViewModelProvider factory that leaves building to the scratch component factory and
 * passes the result to wrap, so the provider stores a wrapper rather than the scratch view model
 * itself.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory

/**
 * Makes the androidx wrapper of a scratch view model built by a [ViewModelComponentFactory], from
 * [data] when given: the lifecycle-aware one when a lifecycle is given.
 */
class WrapperViewModelComponentFactory<VM : ViewModel>(
    private val viewModelComponentFactory: ViewModelComponentFactory,
    private val viewModelClass: Class<VM>,
    private val lifecycle: Lifecycle?,
    private val data: Any? = null
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        // Null data means initialize is never called, so null can never be passed as creation
        // data.
        val viewModel = if (data == null) viewModelComponentFactory.create(viewModelClass)
        else viewModelComponentFactory.create(viewModelClass, data)
        return wrap(viewModel, lifecycle) as T
    }
}
