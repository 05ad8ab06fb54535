/*
 * Data binding entry points for HtmlLabelViewModel that choose an adapter by view type. A
 * LocalWebView gets HtmlLabelBindingAdapter. A TextView gets HtmlLabelTextViewBindingAdapter, with
 * or without a bullet. Each entry point returns without binding when the view model is null.
 */
package com.pelranex.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pelranex.shared.views.LocalWebView
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel

object HtmlLabelBindingAdapterObject {
    @JvmStatic
    @BindingAdapter("viewModel")
    fun bindImageViewModel(view: LocalWebView, viewModel: HtmlLabelViewModel?) {
        if (viewModel == null) return

        HtmlLabelBindingAdapter().bind(view, viewModel)
    }

    @JvmStatic
    @BindingAdapter("viewModel")
    fun bind(view: TextView, viewModel: HtmlLabelViewModel?) {
        if (viewModel == null) return

        HtmlLabelTextViewBindingAdapter().bind(view = view, viewModel = viewModel)
    }

    /**
     * Used when the layout sets both "viewModel" and "withBullet"; with "viewModel" alone the
     * overload above applies and no bullet is drawn.
     */
    @JvmStatic
    @BindingAdapter("viewModel", "withBullet")
    fun bind(view: TextView, viewModel: HtmlLabelViewModel?, withBullet: Boolean = false) {
        if (viewModel == null) return

        HtmlLabelTextViewBindingAdapter(withBullet = withBullet).bind(view = view, viewModel = viewModel)
    }
}
