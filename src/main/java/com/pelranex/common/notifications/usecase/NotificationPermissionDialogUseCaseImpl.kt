/*
 * Watches the push permission state and has the navigation delegate show the permission dialog the
 * first time that state reads NOT_DETERMINED.
 */
package com.pelranex.common.notifications.usecase

import com.pelranex.common.service.PermissionService
import com.pelranex.common.service.PermissionState
import com.pelranex.common.service.PermissionType
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.annotation.Single

@Single
class NotificationPermissionDialogUseCaseImpl constructor(
    private val permissionService: PermissionService
) : NotificationPermissionDialogUseCase {

    private var hasPermissionDialogBeenShown = false

    override fun showPermissionDialogIfNeeded(
        scope: CoroutineScope,
        navigationDelegate: BaseNavigationDelegate?
    ) {
        scope.launch {
            // Collection runs until scope is cancelled, so later state changes are still checked
            // against the flag.
            permissionService.permissionState(PermissionType.PUSH_NOTIFICATION).collect {
                if (it == PermissionState.NOT_DETERMINED && !hasPermissionDialogBeenShown) {
                    navigationDelegate?.showPushNotificationPermissionDialog()
                    hasPermissionDialogBeenShown = true
                }
            }
        }
    }
}
