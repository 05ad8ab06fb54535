/*
 * Binds a CompoundButton to a CheckboxViewModel; the anonymous ControlBindingAdapter applies the
 * base control binding with its interface defaults.
 */
package com.pelranex.binding

import android.widget.CompoundButton
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel

object CheckBoxBindingAdapters {

    /**
     * Shows the title (as HTML when the view model says so) and the checked state; a click stores
     * the new state in the view model before its tap runs. A null viewModel leaves the view
     * unchanged.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindAppCompatButtonViewModel(view: CompoundButton, viewModel: CheckboxViewModel?) {
        viewModel ?: return
        object : ControlBindingAdapter<CompoundButton, CheckboxViewModel> {}.bind(view, viewModel)
        val title = viewModel.title
        // HTML is parsed only when a title exists and containsHtml() is true; otherwise the plain
        // title, null included, is shown.
        view.text = if (title != null && viewModel.containsHtml()) HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY) else title
        view.isChecked = viewModel.isChecked
        view.setOnClickListener {
            // CompoundButton toggles itself before its click listener runs, so isChecked is
            // already the new state.
            viewModel.setIsChecked(view.isChecked)
            viewModel.tap?.perform()
        }
    }
}
