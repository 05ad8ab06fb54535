/*
 * Binds android:layout_height to a float; toInt truncates, so 48.9 becomes 48 pixels.
 */
package com.pelranex.binding

import android.view.View
import androidx.databinding.BindingAdapter

object ViewDimensionBindingAdapter {
    @BindingAdapter("android:layout_height")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) {
        view.layoutParams = view.layoutParams.apply { this.height = height.toInt() }
    }
}
