/*
 * Opens a URL with an ACTION_VIEW intent, letting the system choose the activity that handles it.
 */
@file:JvmName("ActionNavigationListenerKt")

package com.pelranex.foodjourney.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

internal fun Activity.startExternalBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
}
