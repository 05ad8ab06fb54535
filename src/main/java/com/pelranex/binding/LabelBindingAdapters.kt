/*
 * Routes the data-binding "viewModel" attribute on label views to per-type adapters: a
 * TextSwitcher takes a LabelViewModel, and a TextView takes a ProductPriceLabelViewModel.
 */
package com.pelranex.binding

import android.widget.TextSwitcher
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel

object LabelBindingAdapters {

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindNavigationCartView(view: TextSwitcher, viewModel: LabelViewModel?) {
        // A null view model leaves the view unchanged, and a fresh adapter is created for each
        // bind.
        viewModel?.let { HTextViewBindingAdapter().bind(view, viewModel) }
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindProductPriceView(view: TextView, viewModel: ProductPriceLabelViewModel?) {
        viewModel?.let { ProductPriceLabelBindingAdapter().bind(view, viewModel) }
    }
}
