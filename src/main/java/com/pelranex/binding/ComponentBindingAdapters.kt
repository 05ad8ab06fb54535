/*
 * Binds any view to a ComponentViewModel through a fresh ViewComponentBindingAdapter on each bind.
 */
package com.pelranex.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.ComponentViewModel

object ComponentBindingAdapters {
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindViewModel(view: View, viewModel: ComponentViewModel?) {
        // A null viewModel leaves the view unbound.
        viewModel?.let { ViewComponentBindingAdapter().bind(view, viewModel) }
    }
}
