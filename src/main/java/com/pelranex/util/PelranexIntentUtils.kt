/*
 * Opens two kinds of outgoing activity: a plain-text share sheet and a phone dialer. The share
 * path builds a broadcast to ShareContentReceiver carrying the content type and title. It wraps
 * that broadcast in an immutable PendingIntent whose IntentSender is handed to the chooser, so the
 * receiver is notified when a target is picked. Facebook activities are removed from the chooser.
 * The dial path only prefills a tel: URI; it does not place the call.
 */
package com.pelranex.util

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.pelranex.core.LocalizedString
import com.pelranex.recipe.ShareContentReceiver
import com.pelranex.service.analytics.ShareContentType
import com.dralanor.circumflex.LocalizedStringSource

class PelranexIntentUtils {
    companion object {

        fun createShareContentIntent(
                context: Context,
                title: String?,
                shareUrl: String,
                shareContentType: ShareContentType,
                localizedStringSource: LocalizedStringSource
        ) {
            val intentReceiverIntent = Intent(context, ShareContentReceiver::class.java)
            intentReceiverIntent.putExtra(ShareContentReceiver.SHARE_TYPE, shareContentType.value)
            intentReceiverIntent.putExtra(ShareContentReceiver.SHARE_CONTENT_ID, title)

            // Create the PendingIntent
            val pendingIntent = PendingIntent.getBroadcast(
                    context, 0,
                    intentReceiverIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val excludedComponentNames = ArrayList<ComponentName>()

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, title + '\n' + shareUrl)

            // Queries the same ACTION_SEND text/plain intent that the chooser will show, so
            // resInfo matches the chooser's candidate list.
            val resInfo = context.packageManager.queryIntentActivities(intent, 0)

            // Facebook targets are excluded from the share chooser
            for (info in resInfo) {
                val packageName = info.activityInfo.packageName
                val targetClass = info.activityInfo.name
                if (packageName.contains("com.facebook")) {
                    excludedComponentNames.add(ComponentName(packageName, targetClass))
                }
            }

            // If every resolved activity was excluded, no chooser is shown and a short toast
            // reports the share error. This includes the case where nothing resolves at all,
            // because 0 equals 0.
            if (excludedComponentNames.size == resInfo.size) {
                Toast.makeText(context, localizedStringSource.get(LocalizedString.SHARE_ERROR), Toast.LENGTH_SHORT)
                        .show()
            } else {
                // A null chooser title leaves the platform default; the excluded components are
                // passed as an array extra.
                val chooser = Intent.createChooser(intent, null, pendingIntent.intentSender)
                chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponentNames.toTypedArray())

                context.startActivity(chooser)
            }

        }

        fun createPhoneCallIntent(context: Context, phoneNumber: String) {
            // Strips leading and trailing characters at or below a space, so " 555 1234\n" becomes
            // "555 1234"; inner spaces remain.
            var num = phoneNumber.trim({ it <= ' ' })
            num = "tel:$num"
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(num))
            // NEW_TASK lets startActivity succeed even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
