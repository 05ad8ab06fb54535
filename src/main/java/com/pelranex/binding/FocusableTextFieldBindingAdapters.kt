/*
 * Data binding entry point for the "viewModel" attribute on an EditText, which skips a null view
 * model and otherwise binds with a new FocusableTextFieldBindingAdapter.
 */
package com.pelranex.binding

import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel

object FocusableTextFieldBindingAdapters {

    @JvmStatic
    @BindingAdapter("viewModel")
    fun bindTextFieldViewModel(view: EditText, viewModel: FocusableTextFieldViewModel?) {
        if (viewModel == null) return

        FocusableTextFieldBindingAdapter().bind(view, viewModel)
    }
}
