/*
 * Default bind shared by every component adapter: it applies only the hidden flag, and subclasses
 * call super before setting their own properties.
 */
package com.dralanor.scratch.viewmodel.android

import android.view.View

import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.scratch.viewmodel.components.ComponentViewModel

interface ComponentBindingAdapter<V : View, VM : ComponentViewModel> : BindingAdapter<V, VM> {
    override fun bind(view: V, viewModel: VM) {
        view.setIsHidden(viewModel.isHidden)
    }
}
