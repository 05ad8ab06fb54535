/*
 * Binds a ProductActionButtonViewModel to a ProductActionButton. The enabled state, the inner
 * layout's binding, the icon tint and the click handler all come from the model.
 */
package com.pelranex.binding

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.R
import com.pelranex.product.ProductActionButton
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel

open class ProductActionButtonBindingAdapter: ComponentBindingAdapter<ProductActionButton, ProductActionButtonViewModel> {
    override fun bind(view: ProductActionButton, viewModel: ProductActionButtonViewModel) {
        super.bind(view, viewModel)
        view.isEnabled = viewModel.isEnabled
        view.binding.viewModel = viewModel
        val buttonImageView: ImageView = view.findViewById(R.id.iv_action_button_icon)
        // The icon is tinted with the button text colour, or white when there is none; SRC_ATOP
        // keeps the icon's shape and replaces its colour.
        val textColor = viewModel.buttonText?.textColor?.intValue ?: Color.WHITE
        buttonImageView.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        // With no tapAction any earlier click listener is cleared.
        if (viewModel.tapAction != null) {
            view.setOnClickListener {
                // tapAction is read again at click time, so whatever action the model holds then
                // is the one that runs.
                viewModel.tapAction?.perform(view)
            }
        } else {
            view.setOnClickListener(null)
        }
    }
}
