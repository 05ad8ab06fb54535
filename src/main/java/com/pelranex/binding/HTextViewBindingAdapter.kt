/*
 * Binds a label view model to a TextSwitcher, changing the text only when it differs from what is
 * currently shown.
 */
package com.pelranex.binding

import android.widget.TextSwitcher
import android.widget.TextView
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel

open class HTextViewBindingAdapter :
    ComponentBindingAdapter<TextSwitcher, LabelViewModel> {

    override fun bind(view: TextSwitcher, viewModel: LabelViewModel) {
        super.bind(view, viewModel)

        // When the current view is not a TextView, the text is null, so any non-null view model
        // text triggers setText.
        val text = (view.currentView as? TextView)?.text
        if (viewModel.text != text) {
            view.setText(viewModel.text)
        }
    }
}
