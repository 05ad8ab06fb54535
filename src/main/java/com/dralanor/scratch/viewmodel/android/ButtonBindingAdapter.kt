/*
 * Binds a button view model to a TextView: title, selected state, tap action and optional
 * background image, after the shared hidden and enabled handling.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.TextView

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class ButtonBindingAdapter : ControlBindingAdapter<TextView, ButtonViewModel> {
    override fun bind(view: TextView, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)
        view.text = viewModel.title
        view.isSelected = viewModel.isSelected
        // A null tap makes clicks do nothing.
        view.setOnClickListener { viewModel.tap?.perform() }
        viewModel.backgroundImageResource?.let { imageResource ->
            view.background = imageMapper?.getDrawableResource(view.context, imageResource)
        }
    }
}
