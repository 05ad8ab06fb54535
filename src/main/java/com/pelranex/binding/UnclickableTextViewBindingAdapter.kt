/*
 * Shows a ButtonViewModel on an UnclickableTextView: the title as text, isSelected as the selected
 * state, and an optional background image resolved through imageMapper.
 */
package com.pelranex.binding

import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class UnclickableTextViewBindingAdapter : ControlBindingAdapter<UnclickableTextView, ButtonViewModel> {

    override fun bind(view: UnclickableTextView, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)
        view.text = viewModel.title
        view.isSelected = viewModel.isSelected
        // Without a background resource, the current background is kept.
        viewModel.backgroundImageResource?.let {
            view.background = imageMapper?.getDrawableResource(view.context, it)
        }
    }
}
