/*
 * Same two-way on-state binding as the ToggleButton adapter, for a Switch.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.Switch

import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel

open class SwitchWithSwitchBindingAdapter : ControlBindingAdapter<Switch, SwitchViewModel> {
    override fun bind(view: Switch, viewModel: SwitchViewModel) {
        super.bind(view, viewModel)

        // Clearing the listener keeps the programmatic isChecked change from calling setIsOn. The
        // new listener then forwards only later changes.
        view.setOnCheckedChangeListener(null)
        view.isChecked = viewModel.isOn
        view.setOnCheckedChangeListener { _, isOn -> viewModel.setIsOn(isOn) }
    }
}
