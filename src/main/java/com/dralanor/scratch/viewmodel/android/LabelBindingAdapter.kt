/*
 * Copies a label's text and optional color to a TextView after applying hidden state.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.TextView

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel

open class LabelBindingAdapter : ComponentBindingAdapter<TextView, LabelViewModel> {
    override fun bind(view: TextView, viewModel: LabelViewModel) {
        super.bind(view, viewModel)
        view.text = viewModel.text
        // Without a color, the view keeps its current one.
        viewModel.textColor?.let { color ->
            view.setTextColor(color.intValue)
        }
    }
}
