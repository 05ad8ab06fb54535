/*
 * Contract for reading notification settings as a stream of data states, each carrying the list or
 * a Throwable, and for toggling one category's enabled flag.
 */
package com.pelranex.common.notifications.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.notifications.model.PushNotificationType

import kotlinx.coroutines.flow.Flow

interface NotificationUseCase {

    fun getNotificationSettings(): Flow<DataState<List<NotificationSettingItemViewData>, Throwable>>

    fun updateNotificationEnabled(type: PushNotificationType, isEnabled: Boolean)
}
