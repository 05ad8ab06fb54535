/*
 * A view binder: bind pushes one view model's state onto one view.
 */
package com.dralanor.scratch.viewmodel.android

import android.view.View

/**
 * Shows a view model's state on a view.
 */
interface BindingAdapter<V : View, VM> {
    fun bind(view: V, viewModel: VM)
}
