/*
 * Controls the push notification permission dialog. On create it binds the view model's buttons to
 * two handlers. Accept requests the system permission, shows a toast for a granted or denied
 * result, then navigates back. Later and close only navigate back. Both handlers post their work
 * to the UI dispatch queue first.
 */
package com.pelranex.common.notifications.viewmodel.permissiondialog

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.service.PermissionService
import com.pelranex.common.service.PermissionState
import com.pelranex.common.service.PermissionType
import com.pelranex.common.toast.Toast
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModelController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Koin builds a new controller for each injection, so each dialog gets its own view model and
 * coroutine scope.
 */
@Factory
class PushNotificationPermissionDialogViewModelController(
    private val i18N: I18N,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    private val toastHandler: ToastHandler,
    private val permissionService: PermissionService,
    analyticsUseCase: AnalyticsUseCase,
) : BaseViewModelController<PushNotificationPermissionDialogViewModel, BaseNavigationDelegate>(
    Screen.NotificationPermissionDialog,
    analyticsUseCase = analyticsUseCase
) {
    /**
     * The view model shares the controller's cancellableManager, so its components live exactly as
     * long as the controller.
     */
    override val viewModel = PushNotificationPermissionDialogViewModelImpl(i18N, cancellableManager)
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate() {
        // The buttons have no actions until this runs.
        viewModel.bindContent(::acceptAction, ::dismissAction)
    }

    private fun acceptAction() {
        uiQueue.dispatch {
            coroutineScope.launch {
                // Results other than GRANTED or DENIED show no toast, but the dialog still
                // navigates back afterwards.
                when (permissionService.requestPermission(PermissionType.PUSH_NOTIFICATION)) {
                    PermissionState.GRANTED -> toastHandler.show(Toast.notificationPermissionGranted(i18N), navigationDelegate)
                    PermissionState.DENIED -> toastHandler.show(Toast.notificationPermissionDenied(i18N), navigationDelegate)
                    else -> Unit
                }
                // This runs only after requestPermission returns, so the dialog stays open while
                // the system prompt is showing. If navigationDelegate is null, no navigation
                // happens.
                navigationDelegate?.navigateBack()
            }
        }
    }

    private fun dismissAction() {
        uiQueue.dispatch { navigationDelegate?.navigateBack() }
    }
}
