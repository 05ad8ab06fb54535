/*
 * Two-way binds a view model's on state to a ToggleButton, after hidden and enabled handling.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ToggleButton

import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel

open class SwitchBindingAdapter : ControlBindingAdapter<ToggleButton, SwitchViewModel> {
    override fun bind(view: ToggleButton, viewModel: SwitchViewModel) {
        super.bind(view, viewModel)

        // Detaching the listener first stops the isChecked assignment from echoing back into
        // setIsOn.
        view.setOnCheckedChangeListener(null)
        view.isChecked = viewModel.isOn
        view.setOnCheckedChangeListener { _, isOn -> viewModel.setIsOn(isOn) }
    }
}
