/*
 * Adds enabled state to control adapters. It runs after the component step via super, so hidden is
 * applied first and enabled second.
 */
package com.dralanor.scratch.viewmodel.android

import android.view.View

import com.dralanor.scratch.viewmodel.components.control.ControlViewModel

interface ControlBindingAdapter<V : View, VM : ControlViewModel> : ComponentBindingAdapter<V, VM> {
    override fun bind(view: V, viewModel: VM) {
        super.bind(view, viewModel)
        view.isEnabled = viewModel.isEnabled
    }
}
