/*
 * Handles the "viewModel" attribute on a QuantityPicker; a null model is ignored, and a new
 * QuantityPickerBindingAdapter binds each time.
 */
package com.pelranex.binding

import androidx.databinding.BindingAdapter
import com.pelranex.shared.views.QuantityPicker
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel

object QuantityPickerBindingAdapters {
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindQuantityPicker(view: QuantityPicker, viewModel: QuantityPickerViewModel?) {
        viewModel?.let { QuantityPickerBindingAdapter().bind(view, viewModel) }
    }
}
