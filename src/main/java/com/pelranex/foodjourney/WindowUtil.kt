/*
 * Finds the platform Window hosting the current composition: a dialog's own window, or the
 * enclosing Activity's window found by walking the view's context.
 */
package com.pelranex.foodjourney

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Returns null when the view's parent is not a DialogWindowProvider, for example outside a dialog.
 */
@Composable
fun getDialogWindow(): Window? = (LocalView.current.parent as? DialogWindowProvider)?.window

@Composable
fun getActivityWindow(): Window? = LocalView.current.context.getActivityWindow()

// Unwraps ContextWrappers until an Activity is found.
private tailrec fun Context.getActivityWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.getActivityWindow()
    else -> null
}
