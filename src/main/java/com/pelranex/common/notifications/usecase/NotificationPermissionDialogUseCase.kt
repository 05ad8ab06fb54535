/*
 * Contract for showing the push notification permission prompt within a caller-supplied coroutine
 * scope.
 */
package com.pelranex.common.notifications.usecase

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

import kotlinx.coroutines.CoroutineScope

interface NotificationPermissionDialogUseCase {
    fun showPermissionDialogIfNeeded(scope: CoroutineScope, navigationDelegate: BaseNavigationDelegate?)
}
