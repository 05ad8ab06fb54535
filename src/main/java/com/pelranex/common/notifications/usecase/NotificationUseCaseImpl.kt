/*
 * Serves the notification settings as one shared stream of pending, data or error states, and
 * applies each toggle to the shown list before the repository confirms it. Lists from the
 * repository and lists patched locally merge into a single replayed flow, which the view-state
 * flow maps to item view data. Each toggle records a pending entry, emits a patched copy of the
 * latest list, and then calls the repository. The entry is cleared when that call ends, whether or
 * not it failed.
 */
package com.pelranex.common.notifications.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.notifications.NotificationRepository
import com.pelranex.common.notifications.model.PushNotification
import com.pelranex.common.notifications.model.PushNotificationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class NotificationUseCaseImpl(
    private val notificationRepository: NotificationRepository,
    coroutineFactory: CoroutineFactory,
) : NotificationUseCase {

    private val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundCoroutineScope()
    private val updatesInProgress = mutableSetOf<PushNotification>()
    /**
     * Replay of 1 with no extra buffer and DROP_OLDEST means emit never suspends, and only the
     * newest patched list is kept.
     */
    private val uiNotificationsState =
        MutableSharedFlow<List<PushNotification>>(1, 0, BufferOverflow.DROP_OLDEST)

    // Repository emissions are ignored while local updates are still pending
    private val notificationsFlow =
        merge(
            uiNotificationsState,
            notificationRepository.getPushNotifications().filter { updatesInProgress.isEmpty() },
        ).shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    /**
     * Emits pending first, then one state per list. distinctUntilChanged drops equal states in a
     * row, and eager sharing with replay 1 gives late collectors the latest state.
     */
    private val viewDataFlow: Flow<DataState<List<NotificationSettingItemViewData>, Throwable>> =
        flow<DataState<List<NotificationSettingItemViewData>, Throwable>> {
            emit(stateDataPending())
            emitAll(
                notificationsFlow.map { notifications ->
                    if (notifications.isNotEmpty()) {
                        stateDataData(notifications.map { NotificationSettingItemViewData(it.type, it.isEnabled) })
                    } else {
                        // An empty list is reported as an error carrying a bare Throwable rather
                        // than as empty data.
                        stateDataError(Throwable())
                    }
                },
            )
        }.distinctUntilChanged().shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    override fun getNotificationSettings(): Flow<DataState<List<NotificationSettingItemViewData>, Throwable>> = viewDataFlow

    override fun updateNotificationEnabled(type: PushNotificationType, isEnabled: Boolean) {
        val notification = PushNotification(type, isEnabled)
        // Added before the launch, so the repository filter starts blocking emissions before the
        // patched list is emitted.
        updatesInProgress.add(notification)
        coroutineScope.launch {
            // first() takes the latest replayed list and replaces only the entry with the same
            // type. For example, setting Offers on in [Offers=false, MealPlanner=true] gives
            // [Offers=true, MealPlanner=true].
            notificationsFlow.first().map {
                if (it.type == type) {
                    notification
                } else {
                    it
                }
            }.also { uiNotificationsState.emit(it) }

            try {
                notificationRepository.updatePushNotification(notification)
            } finally {
                // Removes by reference, not by equality, so only the instance this call added is
                // taken out.
                updatesInProgress.removeAll { it === notification }
            }
        }
    }
}
