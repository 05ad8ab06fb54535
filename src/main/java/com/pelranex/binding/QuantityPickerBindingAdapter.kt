/*
 * Connects a QuantityPicker and its view model in both directions. Quantity changes in the picker
 * run the model's quantityAction, and the model can ask the picker to animate open.
 */
package com.pelranex.binding

import android.view.View
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.shared.views.QuantityPicker
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel

open class QuantityPickerBindingAdapter : ComponentBindingAdapter<QuantityPicker, QuantityPickerViewModel> {
    override fun bind(view: QuantityPicker, viewModel: QuantityPickerViewModel) {
        super.bind(view, viewModel)

        view.setProductQuantityListener { quantity, _ ->
            viewModel.quantityAction?.perform(quantity)
        }

        // The animation is posted to the UI thread and skipped if the view is no longer attached.
        // animateFrom must be a View, or the cast throws.
        viewModel.setNavigationDelegate { animateFrom ->
            ThreadUtil.runOnUiThread {
                if (view.isAttachedToWindow) {
                    view.animateToOpenWithReveal(animateFrom as View)
                }
            }
        }

        view.setIsShoppingCart(viewModel.isShoppingCart)
        view.setQuantity(viewModel.quantity)
    }
}
