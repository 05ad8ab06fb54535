// Stand-in for Anko's runOnUiThread (org.jetbrains.anko), which no registry here serves.
// Only the member the app calls: it runs the block on the main thread with the context as receiver.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
