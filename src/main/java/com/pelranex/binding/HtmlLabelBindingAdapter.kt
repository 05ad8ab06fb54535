/*
 * Binds an HtmlLabelViewModel to a LocalWebView by passing the view model's text to the view's
 * setText.
 */
package com.pelranex.binding

import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.shared.views.LocalWebView
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel

open class HtmlLabelBindingAdapter : ComponentBindingAdapter<LocalWebView, HtmlLabelViewModel> {
    override fun bind(view: LocalWebView, viewModel: HtmlLabelViewModel) {
        super.bind(view, viewModel)
        view.setText(viewModel.text)
    }
}
