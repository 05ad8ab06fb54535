/*
 * Receives Firebase Cloud Messaging events and turns them into local notifications. New tokens are
 * registered with the push token repository. Marketing Cloud messages go to that SDK, and other
 * messages are routed by the source the controller reads from their data map: localized-key
 * pushes, stamps pushes with a title and body, or a plain push built from the notification part.
 * onCreate must run before any handler because it fills the three lateinit fields. All three
 * notification builders post to the same channel with id 0, so each new notification replaces the
 * one shown before.
 */
package com.pelranex.fcm

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.StringUtil
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.pelranex.CoreScope
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.notifications.model.PushToken
import com.pelranex.controller.notifications.PushNotificationController
import com.pelranex.controller.notifications.PushNotificationSource
import com.pelranex.core.LocalizedString
import com.pelranex.main.MainActivity
import com.pelranex.main.PushNotificationPayload

class FcmService : FirebaseMessagingService() {

    private lateinit var notificationManager: NotificationManager
    private lateinit var localizedStringSource: LocalizedStringSource
    private lateinit var pushNotificationController: PushNotificationController

    override fun onCreate() {
        super.onCreate()
        // The controller and the string source are looked up in CoreScope. Reading any of these
        // lateinit fields before onCreate has run throws UninitializedPropertyAccessException.
        pushNotificationController = CoreScope.get().get(PushNotificationController::class.java)
        localizedStringSource = CoreScope.get().get(LocalizedStringSource::class.java)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun onNonSfmcMessageReceived(message: RemoteMessage) {
        val data: Map<String, String> = message.data
        // Any source other than the two matched ones falls to buildNormalPush, which reads
        // message.notification and may get null.
        when (pushNotificationController.getPushNotificationSource(data)) {
            PushNotificationSource.OVERTURE ->
                buildOrkestraPush(data)
            PushNotificationSource.STAMPS ->
                buildStampsNotificationPush(data)
            else -> buildNormalPush(message.notification)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each token FCM issues is wrapped in PushToken and registered again, so repeated calls
        // must be acceptable to the repository.
        ServiceLocatorHolder.serviceLocator.notificationPushTokenRepository.registerPushToken(
                PushToken(token))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Marketing Cloud pushes are handled only inside the callback given to SFMCSdk.requestSdk,
        // and they never reach the local notification builders.
        if (PushMessageManager.isMarketingCloudPush(message)) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp { push -> push.pushMessageManager.handleMessage(message) }
            }
        } else {
            onNonSfmcMessageReceived(message)
        }
    }

    private fun buildNormalPush(notification: RemoteMessage.Notification?) {
        // Without the permission on Android 13 and above the message is dropped and nothing is
        // posted.
        if (isPushNotificationPermissionGranted()) {
            // The app name is the title. The notification's title is shown as the content text and
            // the big text, and its body is the summary. A null notification leaves all three
            // texts null.
            val builder = baseNotificationBuilder(channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notification?.title)
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(notification?.title)
                    .setSummaryText(notification?.body))
                .setContentIntent(openAppIntent)

            // The channel is created before every notify so it exists on the first post. Creating
            // a channel whose id already exists does not add a second channel.
            createNotificationChannel()
            notificationManager.notify(0, builder.build())
        }
    }

    /**
     * The intent only opens MainActivity and carries no push payload.
     */
    private val openAppIntent: PendingIntent
        get() {
            val intent = Intent(applicationContext, MainActivity::class.java)
            return PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

    private fun createNotificationChannel() {
        val name: CharSequence = getString(R.string.app_name)
        val channel =
            NotificationChannel(
                channelId, name,
                NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
    }

    private val channelId: String
        get() = "" + R.string.app_name + "_Notifs"

    /**
     * Holds the look shared by every notification: icon, accent color, default sound and
     * auto-cancel. Callers add the title, text, style and tap intent.
     */
    private fun baseNotificationBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notify)
            .setAutoCancel(true)
            .setColorized(true)
            .setColor(resources.getColor(R.color.accent))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    private fun isPushNotificationPermissionGranted(): Boolean {
        // Below API 33 the method counts as granted, since POST_NOTIFICATIONS is only a runtime
        // permission from API 33 on.
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    }

    private fun buildOrkestraPush(messageData: Map<String, String>) {
        // Any failure is logged and sent to Crashlytics instead of escaping the service. Failures
        // include a missing key, a key that names no string resource, and arguments that don't fit
        // the format.
        try {
            val messageKey = messageData[PAYLOAD_LOC_KEY]
            // The arguments are parsed before the key is checked, so a message without loc-key
            // still has its loc-args parsed.
            val messageArgs = extractStringArgs(messageData[PAYLOAD_LOC_ARGS_KEY])
            if (messageKey == null) {
                throw IllegalStateException("Invalid GCM message, missing $PAYLOAD_LOC_KEY. Data = $messageData")
            }
            val builder = baseNotificationBuilder(channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(localizedStringSource.get(
                        LocalizedString.NOTIFICATIONS_SHORT_TEXT))
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(buildMessage(messageKey, messageArgs))
                    .setSummaryText(localizedStringSource.get(
                            LocalizedString.NOTIFICATIONS_SHORT_TEXT)))
                .setContentIntent(buildMainSectionIntent(messageData))
            createNotificationChannel()
            notificationManager.notify(0, builder.build())
        } catch (t: Throwable) {
            Log.e(TAG, "Unhandled error in push", t)
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    /**
     * Unlike buildOrkestraPush, this method has no try block and no permission check. A missing
     * title or body key simply leaves that text null.
     */
    private fun buildStampsNotificationPush(messageData: Map<String, String>) {
        val builder = baseNotificationBuilder(channelId)
            .setContentTitle(messageData[PAYLOAD_TITLE_KEY])
            .setContentText(messageData[PAYLOAD_BODY_KEY])
            .setStyle(NotificationCompat.BigTextStyle()
                .setSummaryText(messageData[PAYLOAD_BODY_KEY]))
            .setContentIntent(buildMainSectionIntent(messageData))
        createNotificationChannel()
        notificationManager.notify(0, builder.build())
    }

    // Turns an array-like string such as ["a","b"] into its comma-separated items
    private fun extractStringArgs(messageArgs: String?): Array<String> =
        when {
            // Null or empty input gives no arguments. For example, `["Ann","3"]` becomes "Ann,3"
            // and then ["Ann", "3"], while "[]" becomes "", which splits to [""] and then drops to
            // an empty array. Spaces after commas are kept, so `["a", "b"]` gives "a" and " b".
            StringUtil.isNullOrEmpty(messageArgs) -> emptyArray()
            else -> messageArgs
                ?.replace("[", "")
                ?.replace("]", "")
                ?.replace("\"", "")
                ?.trim { it <= ' ' }
                ?.split(",")
                ?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray() ?: emptyArray()
        }

    private fun buildMainSectionIntent(messageData: Map<String, String>): PendingIntent {
        // The whole data map travels as a PushNotificationPayload extra on the MainActivity
        // intent.
        val intent =
            Henson.with(applicationContext)
                .gotoMainActivity()
                .pushNotificationPayload(PushNotificationPayload(messageData))
                .build()

        // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent,
        // so MainActivity receives the newest payload.
        return PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun buildMessage(messageKey: String, messageArgs: Array<String>): String {
        // getIdentifier returns 0 when no string resource has the key's name, and getString then
        // throws, which buildOrkestraPush catches. The arguments fill the format placeholders, so
        // a string "Hi %1$s" with ["Ann"] gives "Hi Ann".
        return getString(
            resources.getIdentifier(
                messageKey,
                "string",
                packageName),
            *messageArgs)
    }

    companion object {

        private val TAG = FcmService::class.java.name

        /**
         * Title and body are the data-map keys read for stamps pushes.
         */
        private const val PAYLOAD_TITLE_KEY = "title"
        private const val PAYLOAD_BODY_KEY = "body"

        /**
         * These keys give the resource name and its arguments for localized pushes.
         */
        private const val PAYLOAD_LOC_KEY = "loc-key"
        private const val PAYLOAD_LOC_ARGS_KEY = "loc-args"
    }
}
