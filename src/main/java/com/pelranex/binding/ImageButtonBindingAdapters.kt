/*
 * Data binding entry point for the "viewModel" attribute on an AppCompatImageButton; a null view
 * model leaves the button untouched.
 */
package com.pelranex.binding

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

object ImageButtonBindingAdapters {

    @JvmStatic
    @BindingAdapter("viewModel")
    fun bindButtonViewModel(view: AppCompatImageButton, viewModel: ButtonViewModel?) {
        if (viewModel == null) return

        ImageButtonBindingAdapter().bind(view, viewModel)
    }
}
