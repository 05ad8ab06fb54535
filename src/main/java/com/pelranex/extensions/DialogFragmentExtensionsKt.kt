package com.pelranex.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Sets up the dialog so that it occupies the
 * complete width.
 */
fun DialogFragment.setUpDialogFullWidth() {
    // Window attributes are read, changed and written back, because editing them alone does not
    // apply the layout.
    val params = dialog?.window?.attributes
    params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params?.width = ViewGroup.LayoutParams.MATCH_PARENT
    dialog?.window?.attributes = params
    // A transparent background and zero decor padding let the content reach the window edges.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
}

/**
 * Sets up the dialog so that it occupies the
 * complete screen.
 */
fun DialogFragment.setUpDialogFullScreen() {
    // Same as the full-width setup except that the height also matches the parent.
    val params = dialog?.window?.attributes
    params?.height = ViewGroup.LayoutParams.MATCH_PARENT
    params?.width = ViewGroup.LayoutParams.MATCH_PARENT
    dialog?.window?.attributes = params
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
}
