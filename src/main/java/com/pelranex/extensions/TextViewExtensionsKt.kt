/*
 * Sets a TextView's text colour from a colour resource id, resolved through the view's context.
 */
package com.pelranex.extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import com.dralanor.coffeeshop.extensions.resColor

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.resColor(colorRes))
}
