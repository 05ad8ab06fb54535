package com.pelranex.binding

import androidx.appcompat.widget.SwitchCompat
import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel

open class SwitchCompatBindingAdapter : ControlBindingAdapter<SwitchCompat, SwitchViewModel> {

    override fun bind(view: SwitchCompat, viewModel: SwitchViewModel) {
        super.bind(view, viewModel)
        // The state is set before the listener so this assignment doesn't call setIsOn back.
        view.isChecked = viewModel.isOn
        view.setOnCheckedChangeListener { _, isChecked -> viewModel.setIsOn(isChecked) }
    }
}
