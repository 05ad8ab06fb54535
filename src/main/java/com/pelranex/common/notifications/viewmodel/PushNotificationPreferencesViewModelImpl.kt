/*
 * Builds the push notification preferences screen as a list of titled toggles, one per
 * notification setting, driven by a stream of the settings' loading state. That stream is shared,
 * so the list and the error binding both read it. A pending state shows four loading rows, data
 * turns each setting into a toggle with a caption, and an error empties the list and exposes an
 * error view instead. Flipping a toggle sends an analytics event and writes the new value back
 * through the notification use case.
 */
package com.pelranex.common.notifications.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.dralanor.trikot.viewmodels.declarative.viewmodel.toggleWithText
import com.pelranex.common.localization.KWordTranslation.GENERIC_UNKNOWN_ERROR
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_FLYERS_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_FLYERS_TITLE
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_MEAL_PLANNER_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_MEAL_PLANNER_TITLE
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_OFFERS_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_OFFERS_TITLE
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_ORDERS_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_ORDERS_TITLE
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_RECIPES_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_RECIPES_TITLE
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_STORE_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.NOTIFICATION_SETTINGS_STORE_TITLE
import com.pelranex.common.localization.KWordTranslation.USER_PROFILE_NOTIFICATIONS
import com.pelranex.common.notifications.model.PushNotificationType
import com.pelranex.common.notifications.usecase.NotificationSettingItemViewData
import com.pelranex.common.notifications.usecase.NotificationUseCase
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.impl.ErrorViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory

/**
 * The top bar title is the localized notifications label in upper case, in the MORE context, and
 * tapping share does nothing.
 */
@PublishedSubClass(BaseScreenViewModelImpl::class)
@Factory
class PushNotificationPreferencesViewModelImpl(
    navigationDelegateProvider: () -> PushNotificationPreferencesNavigationDelegate?,
    cancellableManager: CancellableManager,
    private val i18N: I18N,
    private val notificationUseCase: NotificationUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    topBarUseCase: TopBarUseCase
) : BasePushNotificationPreferencesViewModelImpl(
    topBarViewData = topBarUseCase.getTopBar(
        i18N.get(USER_PROFILE_NOTIFICATIONS).uppercase(),
        TopBarContext.MORE
    ),
    navigationDelegateProvider = navigationDelegateProvider,
    cancellableManager = cancellableManager,
    onShareTapped = {}
),
    PushNotificationPreferencesViewModel {

    // The use case's flow is turned into a publisher and shared, so that `content` and the error
    // binding below both subscribe to the same settings state.
    private val data = notificationUseCase.getNotificationSettings().asPublisher().shared()

    override val content: VMDListViewModelImpl<PushNotificationPreferenceItemContent> =
        list {
            // Every state maps to a whole new list of rows. On Error the list is empty, so only
            // the error view is left to show.
            bindElements(data.map { state ->
                when (state) {
                    is DataState.Pending -> buildLoadingList()
                    is DataState.Data -> buildContentList(state.value)
                    is DataState.Error -> emptyList()
                }
            })
        }

    init {
        // Each emission builds a fresh error view model. `takeIf` turns it into null for any state
        // that is not an error, which clears the error view while loading or once data arrives.
        bindErrorViewModel(data.map { stateData ->
            return@map ErrorViewModelImpl(
                cancellableManager,
                CommonImageResource.ERROR_BOX_ICON,
                i18N.get(GENERIC_UNKNOWN_ERROR)
            ).takeIf { stateData.isError(false) }
        })
    }

    // Rows keep the order of the use case's items, with one row per item.
    private fun buildContentList(value: List<NotificationSettingItemViewData>): List<PushNotificationPreferenceItemContent> {
        return value.map { data ->
            val titleKey = when (data.type) {
                PushNotificationType.Orders -> NOTIFICATION_SETTINGS_ORDERS_TITLE
                PushNotificationType.Flyers -> NOTIFICATION_SETTINGS_FLYERS_TITLE
                PushNotificationType.Recipes -> NOTIFICATION_SETTINGS_RECIPES_TITLE
                PushNotificationType.Offers -> NOTIFICATION_SETTINGS_OFFERS_TITLE
                PushNotificationType.Store -> NOTIFICATION_SETTINGS_STORE_TITLE
                PushNotificationType.MealPlanner -> NOTIFICATION_SETTINGS_MEAL_PLANNER_TITLE
            }
            // The toggle starts at the stored value, so the row first shows the setting as it is
            // saved.
            val viewModel = toggleWithText(i18N.get(titleKey), data.isEnabled)
            // The subscription is held by cancellableManager. Any emission equal to the value the
            // row was built with is ignored, so only a real change reaches analytics and the use
            // case.
            viewModel
                .publisherForProperty(viewModel::isOn)
                .subscribe(cancellableManager) { isEnableFromCheckbox ->
                    if (isEnableFromCheckbox != data.isEnabled) {
                        // For example, switching Offers from off to on tracks
                        // "activate_notifications" with "Offers", the type's name.
                        val analyticsName =
                            if (isEnableFromCheckbox) "activate_notifications" else "deactivate_notifications"
                        analyticsUseCase.track(analyticsName, data.type.name)
                        // The new value is persisted by type, and the toggle itself already shows
                        // it.
                        notificationUseCase.updateNotificationEnabled(data.type, isEnableFromCheckbox)
                    }
                }
            val descriptionKey = when (data.type) {
                PushNotificationType.Orders -> NOTIFICATION_SETTINGS_ORDERS_DESCRIPTION
                PushNotificationType.Flyers -> NOTIFICATION_SETTINGS_FLYERS_DESCRIPTION
                PushNotificationType.Recipes -> NOTIFICATION_SETTINGS_RECIPES_DESCRIPTION
                PushNotificationType.Offers -> NOTIFICATION_SETTINGS_OFFERS_DESCRIPTION
                PushNotificationType.Store -> NOTIFICATION_SETTINGS_STORE_DESCRIPTION
                PushNotificationType.MealPlanner -> NOTIFICATION_SETTINGS_MEAL_PLANNER_DESCRIPTION
            }
            // `isLoading` is false here, which marks a real row as opposed to a placeholder.
            PushNotificationPreferenceItemContent(
                toggle = viewModel,
                caption = i18N.get(descriptionKey),
                isLoading = false
            )
        }
    }

    // Placeholder rows shown while the settings are loading
    private fun buildLoadingList(): List<PushNotificationPreferenceItemContent> {
        // `0..3` is inclusive, so it yields four placeholder rows. Their labels are the index
        // followed by spaces, and their captions are only spaces, which gives each blank row some
        // width.
        return (0..3).map {
            PushNotificationPreferenceItemContent(
                toggle = toggleWithText("$it            "),
                caption = "        ",
                isLoading = true
            )
        }
    }
}
