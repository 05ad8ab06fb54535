package com.dralanor.scratch.viewmodel.android.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory

/**
 * Convenience getting a `ViewModel` subclass of the appropriate type given a
 * `FragmentActivity`.
 *
 * @param data The data to pass to the ViewModel creation
 * @param activity A FragmentActivity
 * @param bindToLifecycle If false, the ViewModel is not bound to the activity's Lifecycle (Default is true)
 * @return The appropriate ViewModel given an activity
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelComponentFactory.create(
    data: C,
    activity: FragmentActivity,
    bindToLifecycle: Boolean = true
): VM {
    // A null lifecycle selects the plain wrapper in doCreate; the same value goes to both the
    // factory and doCreate so they agree on the wrapper type.
    val lifecycle = if (bindToLifecycle) activity.lifecycle else null
    return doCreate(
        ViewModelProviders.of(
            activity,
            WrapperViewModelComponentFactory(
                viewModelComponentFactory = this,
                viewModelClass = VM::class.java,
                data = data,
                lifecycle = lifecycle
            )
        ),
        lifecycle
    )
}

/**
 * Convenience getting a `ViewModel` subclass of the appropriate type given a
 * `FragmentActivity`.
 *
 * @param activity A FragmentActivity
 * @param bindToLifecycle If false, the ViewModel is not bound to the activity's Lifecycle (Default is true)
 * @return The appropriate ViewModel given an activity
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel> ViewModelComponentFactory.create(
    activity: FragmentActivity,
    bindToLifecycle: Boolean = true
): VM {
    // Same as the data-taking overload, but the factory is built without data.
    val lifecycle = if (bindToLifecycle) activity.lifecycle else null
    return doCreate(
        ViewModelProviders.of(
            activity,
            WrapperViewModelComponentFactory(
                viewModelComponentFactory = this,
                viewModelClass = VM::class.java,
                lifecycle = lifecycle
            )
        ),
        lifecycle
    )
}

/**
 * Convenience getting a `ViewModel` subclass of the appropriate type given a
 * `Fragment`.
 *
 * @param data The data to pass to the ViewModel creation
 * @param fragment A Fragment
 * @param bindToLifecycle If false, the ViewModel is not bound to the fragment's Lifecycle (Default is true)
 * @return The appropriate ViewModel given a fragment
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelComponentFactory.create(
    data: C,
    fragment: Fragment,
    bindToLifecycle: Boolean = true
): VM {
    // Scoped to the fragment's store, so the ViewModel is separate from any obtained through its
    // activity under the same class name.
    val lifecycle = if (bindToLifecycle) fragment.lifecycle else null
    return doCreate(
        ViewModelProviders.of(
            fragment,
            WrapperViewModelComponentFactory(
                viewModelComponentFactory = this,
                viewModelClass = VM::class.java,
                data = data,
                lifecycle = lifecycle
            )
        ),
        lifecycle
    )
}

/**
 * Convenience getting a `ViewModel` subclass of the appropriate type given a
 * `Fragment`.
 *
 * @param fragment A Fragment
 * @param bindToLifecycle If false, the ViewModel is not bound to the fragment's Lifecycle (Default is true)
 * @return The appropriate ViewModel given a fragment
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel> ViewModelComponentFactory.create(
    fragment: Fragment,
    bindToLifecycle: Boolean = true
): VM {
    val lifecycle = if (bindToLifecycle) fragment.lifecycle else null
    return doCreate(
        ViewModelProviders.of(
            fragment,
            WrapperViewModelComponentFactory(
                viewModelComponentFactory = this,
                viewModelClass = VM::class.java,
                lifecycle = lifecycle
            )
        ),
        lifecycle
    )
}

/**
 * Gets the wrapped ViewModel keyed by the class name of [VM]; when a [lifecycle]
 * is given, the lifecycle-aware wrapper is used and made to observe it.
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel> doCreate(
    viewModelProvider: ViewModelProvider,
    lifecycle: Lifecycle?
) = if (lifecycle == null) {
    // The key is the class name, so a given activity or fragment holds one wrapper per ViewModel
    // class; an anonymous or local class has no canonical name and falls back to the empty key,
    // which such classes then share.
    viewModelProvider.get(
        VM::class.java.canonicalName ?: "",
        ViewModelWrapper::class.java
    ).viewModel() as VM
} else {
    // A lifecycle-aware wrapper is requested here, so the factory passed in must produce that type
    // when a lifecycle was given, or the provider's cast fails.
    viewModelProvider.get(
        VM::class.java.canonicalName ?: "",
        LifecycleAwareViewModelWrapper::class.java
    ).apply {
        // This runs on every call, including when the provider returns an existing wrapper, so
        // observing must tolerate being repeated.
        this.observeLifecycle(lifecycle)
    }.viewModel() as VM
}
