/*
 * Small view setters for margin, text style and size, and item animation, each applied to the view
 * or widget in place.
 */
package com.dralanor.coffeeshop.extensions

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Settable bottom margin; reading a view without margin params gives 0, and setting it does nothing. */
var View.marginBottom: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    set(value) {
        setMarginBottom(value)
    }

/** Applies a text appearance style (size, color, font) to this text view. */
fun TextView.setTextStyle(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)

/**
 * The size is taken as raw pixels, such as resDimen gives, so it is not scaled by density again.
 */
fun TextView.setTextPixelSize(size: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())

/** Only the default item animator can skip change animations; another animator is left alone. */
fun RecyclerView.setSupportsChangeAnimation(supports: Boolean) {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = supports
}
