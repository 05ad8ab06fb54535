/*
 * Koin factory-scoped controller that ties the preferences screen to the
 * PushNotificationsPreferences analytics screen and obtains its view model from the Koin
 * container.
 */
package com.pelranex.common.notifications.viewmodel

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class PushNotificationPreferencesViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<PushNotificationPreferencesViewModel, PushNotificationPreferencesNavigationDelegate>(
    screen = Screen.PushNotificationsPreferences,
    analyticsUseCase = analyticsUseCase
) {
    /**
     * Resolved from Koin when the controller is constructed, passing its
     * navigationDelegateProvider and cancellableManager as injection parameters.
     */
    override val viewModel: PushNotificationPreferencesViewModel =
        get { parametersOf(navigationDelegateProvider, cancellableManager) }
}
