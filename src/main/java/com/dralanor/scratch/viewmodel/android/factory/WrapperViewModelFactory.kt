/*
 * An androidx ViewModelProvider factory that builds through the ViewModelFactory bound for a view
 * model type and a context type, then wraps the result. The wrap function in this file picks the
 * wrapper for both wrapper factories.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dralanor.itch.core.type.ItchType
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory

/**
 * Makes the androidx wrapper of a scratch view model built by a [ViewModelsFactory]: the
 * lifecycle-aware one when a lifecycle is given.
 */
class WrapperViewModelFactory<VM : ViewModel, C>(
    private val viewModelsFactory: ViewModelsFactory,
    private val viewModelClass: Class<VM>,
    private val context: C,
    private val contextType: ItchType<C>,
    private val lifecycle: Lifecycle?
) : ViewModelProvider.Factory {

    /**
     * With no class given, the context's runtime class becomes the type, so a String context gives
     * String; a null context then fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        viewModelsFactory: ViewModelsFactory,
        viewModelClass: Class<VM>,
        context: C,
        contextClass: Class<C>?,
        lifecycle: Lifecycle?
    ) : this(viewModelsFactory, viewModelClass, context,
        ItchType.of(contextClass ?: (context as Any).javaClass as Class<C>), lifecycle)

    /**
     * modelClass is not consulted, and the wrapper is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
        wrap(viewModelsFactory.create(viewModelClass, context, contextType), lifecycle) as T
}

internal fun <VM : ViewModel> wrap(viewModel: VM, lifecycle: Lifecycle?): androidx.lifecycle.ViewModel =
    if (lifecycle == null) ViewModelWrapper(viewModel) else LifecycleAwareViewModelWrapper(viewModel, lifecycle)
