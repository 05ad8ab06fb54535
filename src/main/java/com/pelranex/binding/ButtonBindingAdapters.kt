/*
 * Data binding adapters for the viewModel attribute. Data binding picks one by the view and value
 * types, so a ProductActionButton with a ProductActionButtonViewModel goes to the second.
 */
package com.pelranex.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.android.ButtonBindingAdapter
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel
import com.pelranex.product.ProductActionButton
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel

object ButtonBindingAdapters {

    /**
     * A text view gets the button's title; any other view (a layout used as a button) only its
     * hidden and enabled states and the tap. A null viewModel leaves the view unchanged.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindButtonViewModel(view: View, viewModel: ButtonViewModel?) {
        viewModel ?: return
        if (view is TextView) {
            // TextView and its subclasses, such as Button, take this branch.
            ButtonBindingAdapter().bind(view, viewModel)
        } else {
            view.setIsHidden(viewModel.isHidden)
            view.isEnabled = viewModel.isEnabled
            // The listener replaces any earlier one. tap is read at click time, so a null tap
            // makes the click do nothing.
            view.setOnClickListener { viewModel.tap?.perform() }
        }
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindProductActionButtonViewModel(view: ProductActionButton, viewModel: ProductActionButtonViewModel?) {
        viewModel?.let { ProductActionButtonBindingAdapter().bind(view, it) }
    }
}
