/*
 * View helpers: a Boolean visibility toggle, and a hook that runs code once a view has a non-zero
 * size.
 */
package com.pelranex.extensions

import android.view.View
import android.view.ViewTreeObserver

var View.visible: Boolean
    get() = this.visibility == View.VISIBLE
    set(visible) {
        // False maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    if (this.measuredWidth > 0 && this.measuredHeight > 0) {
        f()
    } else viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // Removed before calling f so the callback runs once, not on every later layout
                // pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}
