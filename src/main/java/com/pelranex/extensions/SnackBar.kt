/*
 * Shows a Material Snackbar on the given view, and does nothing when the view is null.
 */
package com.pelranex.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBar {
    fun show(view: View?, text: CharSequence, duration: Int) {
        view?.let {
            Snackbar.make(it, text, duration).show()
        }
    }
}
