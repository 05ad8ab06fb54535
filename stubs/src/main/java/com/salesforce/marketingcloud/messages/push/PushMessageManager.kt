// Stand-in for the Marketing Cloud SDK's push manager (com.salesforce.marketingcloud.messages.push),
// which no registry here serves. No Marketing Cloud server sends pushes here, so no received message
// counts as Marketing Cloud's; a message handed in anyway is shown as a notification built from its
// title, alert and url data, while push is enabled.
package com.salesforce.marketingcloud.messages.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager internal constructor(
    private val context: Context,
    private val options: NotificationCustomizationOptions?,
) {
    private val preferences = context.getSharedPreferences("sfmc_push", Context.MODE_PRIVATE)

    fun setPushToken(token: String) {
        preferences.edit().putString(KEY_TOKEN, token).apply()
    }

    fun enablePush() {
        preferences.edit().putBoolean(KEY_ENABLED, true).apply()
    }

    fun disablePush() {
        preferences.edit().putBoolean(KEY_ENABLED, false).apply()
    }

    /**
     * Shows any message while push is enabled and options are set, unlike the SDK, which returns
     * false for messages not sent through Marketing Cloud.
     */
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!preferences.getBoolean(KEY_ENABLED, true) || options == null) return false
        val data = message.data
        val notificationMessage = NotificationMessage(data["title"], data["alert"], data["url"])
        val channelId = options.channelIdProvider?.getNotificationChannelId(context, notificationMessage) ?: DEFAULT_CHANNEL
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(channelId, DEFAULT_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(options.smallIconResId)
            .setContentTitle(notificationMessage.title)
            .setContentText(notificationMessage.alert)
            .setContentIntent(options.launchIntentProvider?.getNotificationPendingIntent(context, notificationMessage))
            .setAutoCancel(true)
            .build()
        manager.notify(message.messageId?.hashCode() ?: 0, notification)
        return true
    }

    companion object {
        private const val KEY_TOKEN = "pushToken"
        private const val KEY_ENABLED = "pushEnabled"
        private const val DEFAULT_CHANNEL = "marketing"

        /**
         * Always false here, unlike the SDK, which recognises Marketing Cloud pushes.
         */
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = false
    }
}
