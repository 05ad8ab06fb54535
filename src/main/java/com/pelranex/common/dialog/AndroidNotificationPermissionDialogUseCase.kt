/*
 * Declares the notification-permission dialog use case. Its back-result handling only forwards to
 * the MainDialogProviderUseCase default.
 */
package com.pelranex.common.dialog

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface AndroidNotificationPermissionDialogUseCase: MainDialogProviderUseCase {
    override fun handleBackData(resultKey: String, resultSerializedData: String, baseNavigationDelegate: BaseNavigationDelegate) {
        super<MainDialogProviderUseCase>.handleBackData(resultKey, resultSerializedData, baseNavigationDelegate)
    }
}
