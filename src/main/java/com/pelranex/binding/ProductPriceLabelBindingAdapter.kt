/*
 * Styles a price label as a SpannableString. Non-weighted text gets the main font at the view's
 * own size. Weighted text gets the weighted font at 14dp, and only the price substring gets the
 * main font at the view's size.
 */
package com.pelranex.binding

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.R
import com.pelranex.components.CustomTypefaceSpan
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel

class ProductPriceLabelBindingAdapter : ComponentBindingAdapter<TextView, ProductPriceLabelViewModel> {
    override fun bind(view: TextView, viewModel: ProductPriceLabelViewModel) {
        super.bind(view, viewModel)
        val typefaceMain = ResourcesCompat.getFont(view.context, R.font.price_main)
        val typefaceWeighted = ResourcesCompat.getFont(view.context, R.font.price_weighted)
        val viewTextSize = view.textSize.toInt()
        // Clearing first means a model with null text leaves the label empty, and its text colour
        // is then not applied.
        view.text = null
        viewModel.text?.let {
            val text: SpannableString = SpannableString.valueOf(viewModel.text)
            val textLength = text.length
            if (viewModel.isWeighted) {
                viewModel.price?.takeIf { text.indexOf(it) >= 0 }?.let {
                    // The price is expected inside the text; if absent, no spans are set and the
                    // plain text is shown.
                    val priceIndex = text.indexOf(it)
                    // This is the exclusive end offset of the price. For example, text "2 x 3.99 /
                    // kg" with price "3.99" gives 4 and 8, so the spans cover 0–4, 4–8 and 8–13.
                    val priceLength = priceIndex + it.length
                    text.setSpan(CustomTypefaceSpan(typefaceWeighted), 0, priceIndex, 0)
                    text.setSpan(CustomTypefaceSpan(typefaceMain), priceIndex, priceLength, 0)
                    text.setSpan(CustomTypefaceSpan(typefaceWeighted), priceLength, textLength, 0)
                    text.setSpan(AbsoluteSizeSpan(14, true), 0, textLength, 0)
                    // false means viewTextSize is in pixels, matching TextView.textSize, while the
                    // 14 above is in dp.
                    text.setSpan(AbsoluteSizeSpan(viewTextSize, false), priceIndex, priceLength, 0)
                }
            } else {
                text.setSpan(CustomTypefaceSpan(typefaceMain), 0, textLength, 0)
                text.setSpan(AbsoluteSizeSpan(viewTextSize, false), 0, textLength, 0)
            }
            view.text = text
            viewModel.textColor?.let { view.setTextColor(it.intValue) }
        }
    }
}
