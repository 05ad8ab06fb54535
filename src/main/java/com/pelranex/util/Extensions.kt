/*
 * Small view helpers: a null-safe non-empty check for strings, a short snackbar, and a debounce
 * wrapper.
 */
package com.pelranex.util

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar

fun String?.isNotNullOrEmpty() = !this.isNullOrEmpty()

fun showShortSnackBar(
    view: View,
    message: String,
) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()

fun <T : Any> T.setDebounceListener(
    debounceTime: Long = 250L,
    callback: (T) -> Unit
): Runnable {
    // Each returned Runnable has its own handler and pending slot. Runs at 0, 100 and 200 ms with
    // the default of 250 call the callback once, at 450 ms.
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null

    return Runnable {
        // cancel previous
        pendingRunnable?.let { handler.removeCallbacks(it) }

        // create new
        val newRunnable = Runnable { callback(this) }
        handler.postDelayed(newRunnable, debounceTime)
        pendingRunnable = newRunnable
    }
}
