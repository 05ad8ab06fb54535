// Stand-in for the Marketing Cloud SDK's notification types (com.salesforce.marketingcloud.notifications),
// which no registry here serves: a received message, and how the app wants its notifications
// built (small icon, tap intent, channel).
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context

class NotificationMessage internal constructor(val title: String?, val alert: String?, val url: String?)

class NotificationCustomizationOptions private constructor(
    internal val smallIconResId: Int,
    internal val launchIntentProvider: NotificationLaunchIntentProvider?,
    internal val channelIdProvider: NotificationChannelIdProvider?,
) {
    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent?
    }

    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage): String
    }

    companion object {
        fun create(
            smallIconResId: Int,
            launchIntentProvider: NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationChannelIdProvider?,
        ) = NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}
