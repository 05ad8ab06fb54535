/*
 * Pairs one push notification category with whether it is enabled.
 */
package com.pelranex.common.notifications.model

data class PushNotification(
    val type: PushNotificationType,
    val isEnabled: Boolean,
)
