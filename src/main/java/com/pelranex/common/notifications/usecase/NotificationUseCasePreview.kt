/*
 * Gives notification settings for previews from a fixed PreviewState. DATA yields a two-item list,
 * ERROR yields an error state, and every other state yields pending. Each collection emits that
 * single state and then completes.
 */
package com.pelranex.common.notifications.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.notifications.model.PushNotificationType
import com.pelranex.common.preview.PreviewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationUseCasePreview(private val state: PreviewState) : NotificationUseCase {

    override fun getNotificationSettings(): Flow<DataState<List<NotificationSettingItemViewData>, Throwable>> = flow {
        emit(
            when (state) {
                PreviewState.DATA -> stateDataData(
                    listOf(
                        NotificationSettingItemViewData(PushNotificationType.Offers, false),
                        NotificationSettingItemViewData(PushNotificationType.MealPlanner, true),
                    ),
                )
                PreviewState.ERROR -> stateDataError(Throwable())
                else -> stateDataPending()
            },
        )
    }

    /**
     * Toggles do nothing here, so the previewed list never changes after it is emitted.
     */
    override fun updateNotificationEnabled(type: PushNotificationType, isEnabled: Boolean) = Unit
}
