package com.pelranex.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.pelranex.viewmodel.components.ItemAction

/**
 * Enables setting a viewModel or components onClick listener (ItemAction) in binding
 */
object ViewBindingAdapter {
    @BindingAdapter("android:onClick")
    @JvmStatic
    fun bindTappableItemAction(view: View, action: ItemAction<*>?) {
        // A null action removes any listener and makes the view unclickable.
        if (action != null) {
            // The action is always performed with a null argument.
            view.setOnClickListener { action.perform(null) }
        } else {
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }
}
