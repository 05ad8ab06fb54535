package com.pelranex.binding

import androidx.appcompat.widget.SwitchCompat
import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel

open class SwitchCompatBindingAdapter : ControlBindingAdapter<SwitchCompat, SwitchViewModel> {

    override fun bind(view: SwitchCompat, viewModel: SwitchViewModel) {
        super.bind(view, viewModel)
        // The old listener is cleared and the state set before the new listener so this assignment doesn't call setIsOn back.
        view.setOnCheckedChangeListener(null)
        view.isChecked = viewModel.isOn
        view.setOnCheckedChangeListener { _, isChecked -> viewModel.setIsOn(isChecked) }
    }
}
