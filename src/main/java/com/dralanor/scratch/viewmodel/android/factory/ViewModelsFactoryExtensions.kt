/*
 * Obtains view models through the Android ViewModelProviders store of an activity or fragment, so
 * each one is created once per store and then reused. Each overload wraps the receiver
 * ViewModelsFactory, the requested VM class, the context and its type in a
 * WrapperViewModelFactory, then passes the provider to the shared getViewModel at the end, which
 * unwraps the stored wrapper. With bindToLifecycle true, the owner's lifecycle goes both to the
 * factory and to the wrapper.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.dralanor.itch.core.type.ItchType
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory

/**
 * Here the context's type is a plain Class that may stay null, while the ItchType overloads take
 * an ItchType instead; this one is scoped to the activity's store.
 */
inline fun <reified VM : ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    activity: FragmentActivity,
    contextClass: Class<C>? = null,
    bindToLifecycle: Boolean = false
): VM {
    // A null lifecycle makes getViewModel use the plain wrapper, and a non-null one selects the
    // lifecycle-aware wrapper.
    val lifecycle = if (bindToLifecycle) activity.lifecycle else null
    val viewModelProvider = ViewModelProviders.of(
        activity,
        WrapperViewModelFactory(
            viewModelsFactory = this,
            viewModelClass = VM::class.java,
            context = context,
            contextClass = contextClass,
            lifecycle = lifecycle
        )
    )
    return getViewModel(viewModelProvider, lifecycle)
}

inline fun <reified VM : ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    fragment: Fragment,
    contextClass: Class<C>? = null,
    bindToLifecycle: Boolean = false
): VM {
    val lifecycle = if (bindToLifecycle) fragment.lifecycle else null
    // This uses the fragment's own store, which is separate from the store of the activity that
    // hosts it.
    val viewModelProvider = ViewModelProviders.of(
        fragment,
        WrapperViewModelFactory(
            viewModelsFactory = this,
            viewModelClass = VM::class.java,
            context = context,
            contextClass = contextClass,
            lifecycle = lifecycle
        )
    )
    return getViewModel(viewModelProvider, lifecycle)
}

inline fun <reified VM : ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    activity: FragmentActivity,
    contextType: ItchType<C>,
    bindToLifecycle: Boolean = false
): VM {
    val lifecycle = if (bindToLifecycle) activity.lifecycle else null
    val viewModelProvider = ViewModelProviders.of(
        activity,
        WrapperViewModelFactory(
            viewModelsFactory = this,
            viewModelClass = VM::class.java,
            context = context,
            contextType = contextType,
            lifecycle = lifecycle
        )
    )
    return getViewModel(viewModelProvider, lifecycle)
}

inline fun <reified VM : ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    fragment: Fragment,
    contextType: ItchType<C>,
    bindToLifecycle: Boolean = false
): VM {
    val lifecycle = if (bindToLifecycle) fragment.lifecycle else null
    val viewModelProvider = ViewModelProviders.of(
        fragment,
        WrapperViewModelFactory(
            viewModelsFactory = this,
            viewModelClass = VM::class.java,
            context = context,
            contextType = contextType,
            lifecycle = lifecycle
        )
    )
    return getViewModel(viewModelProvider, lifecycle)
}

// Uses a lifecycle-aware wrapper when a lifecycle is given, so the view model follows it.
inline fun <reified VM : ViewModel> getViewModel(viewModelProvider: ViewModelProvider, lifecycle: Lifecycle?): VM {
    // The factory is used only when the store holds nothing under the VM's canonical name yet;
    // otherwise the stored wrapper comes back.
    return if (lifecycle == null) {
        viewModelProvider.get(VM::class.java.canonicalName, ViewModelWrapper::class.java).viewModel()
    } else {
        // observeLifecycle runs on every call, even when the wrapper was already stored.
        viewModelProvider.get(VM::class.java.canonicalName, LifecycleAwareViewModelWrapper::class.java)
            .apply { observeLifecycle(lifecycle) }
            .viewModel()
    } as VM
}
