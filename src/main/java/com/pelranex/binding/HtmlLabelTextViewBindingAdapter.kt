/*
 * Renders a view model's HTML text into a TextView using HtmlCompat's legacy mode. Optionally, the
 * whole rendered text gets a single bullet span.
 */
package com.pelranex.binding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel

open class HtmlLabelTextViewBindingAdapter(private var withBullet: Boolean = false) :
    ComponentBindingAdapter<TextView, HtmlLabelViewModel> {
    override fun bind(view: TextView, viewModel: HtmlLabelViewModel) {
        super.bind(view, viewModel)

        // A null view model text leaves spanned null, which clears the TextView's text.
        val spanned = viewModel.text?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).let { spanned ->
                when {
                    withBullet -> {
                        val builder = SpannableStringBuilder()
                        // BulletSpan(20) sets a 20-pixel gap between the bullet and the text. The
                        // span covers the whole appended text, so one bullet marks the entire
                        // label.
                        builder.append(spanned, BulletSpan(20), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder
                    }
                    else -> spanned
                }
            }
        }

        view.text = spanned
    }
}
