/*
 * Holds one notification category and its enabled state for display.
 */
package com.pelranex.common.notifications.usecase

import com.pelranex.common.notifications.model.PushNotificationType

data class NotificationSettingItemViewData(
    val type: PushNotificationType,
    val isEnabled: Boolean,
)
