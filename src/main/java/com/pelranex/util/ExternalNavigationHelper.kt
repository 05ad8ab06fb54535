/*
 * Opens links with ACTION_VIEW intents. An app deep link falls back to the package's Play Store
 * page when that package is not installed.
 */
package com.pelranex.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.pelranex.extensions.isPackageInstalled

object ExternalNavigationHelper {

    fun navigateToExternalAppLink(
        deepLink: String,
        packageName: String,
        context: Context,
    ) {
        if (context.isPackageInstalled(packageName)) {
            navigateToExternalLink(
                deepLink = deepLink,
                context = context,
            )
        } else {
            navigateToExternalLink(
                deepLink = "https://play.google.com/store/apps/details?id=$packageName",
                context = context,
            )
        }
    }

    fun navigateToExternalLink(deepLink: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        // NEW_TASK lets the activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // When no app can handle the URI, the error is logged and the caller gets no signal.
            Log.e("ExternalNavigationHelper", "Unable to start activity", exception)
        }
    }
}
