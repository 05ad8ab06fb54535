package com.pelranex.common.notifications

import com.pelranex.common.notifications.model.PushNotification
import kotlinx.coroutines.flow.Flow

/**
 * Source and updater of push notifications shown to the user.
 */
interface NotificationRepository {
    /**
     * Returns a flow of [PushNotification] objects.
     */
    fun getPushNotifications(): Flow<List<PushNotification>>

    /**
     * Updates the given [PushNotification].
     */
    suspend fun updatePushNotification(pushNotification: PushNotification)
}
