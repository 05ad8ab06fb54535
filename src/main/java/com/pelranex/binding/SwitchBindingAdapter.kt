/*
 * Maps the "viewModel" attribute on a SwitchCompat to a new SwitchCompatBindingAdapter, which
 * syncs the checked state with the model.
 */
package com.pelranex.binding

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel

object SwitchBindingAdapter {
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindSwitchViewModel(view: SwitchCompat, viewModel: SwitchViewModel) {
        SwitchCompatBindingAdapter().bind(view, viewModel)
    }
}
