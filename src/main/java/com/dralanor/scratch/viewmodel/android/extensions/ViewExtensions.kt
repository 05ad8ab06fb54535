/*
 * Fades views in or out by animating alpha, and only sets GONE once a fade-out ends; setIsHidden
 * switches visibility instantly.
 */
package com.dralanor.scratch.viewmodel.android.extensions

import android.view.View

fun View.setVisibilityAnimated(
    visible: Boolean
) {
    // Skips the call when the view is already fully shown, or already hidden and asked to hide.
    if ((visibility == View.VISIBLE && visible && alpha == 1.0f) ||
        (visibility != View.VISIBLE && !visible)
    ) {
        return
    }

    animate().cancel()

    // A gone view starts transparent so the fade-in begins from zero.
    if (visibility == View.GONE) {
        alpha = 0f
    }

    visibility = View.VISIBLE
    setLayerType(View.LAYER_TYPE_HARDWARE, null)

    animate()
        .alpha(if (visible) 1.0f else 0.0f)
        .withEndAction {
            visibility = if (visible) View.VISIBLE else View.GONE
            setLayerType(View.LAYER_TYPE_NONE, null)
            animate().setListener(null)
        }
        .start()
}

fun View.setIsHidden(
    hidden: Boolean
) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}
