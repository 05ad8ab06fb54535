package com.pelranex.common.notifications

import com.pelranex.common.notifications.model.PushToken
import kotlinx.coroutines.flow.Flow

/**
 * Holds the latest push token so it can be registered with the backend.
 */
interface NotificationPushTokenRepository {
    /**
     * Registers the most recent generated push notification token.
     */
    fun registerPushToken(pushToken: PushToken)

    /**
     * Returns a flow of the most recent generated push notification token.
     */
    fun getPushToken(): Flow<PushToken>
}
