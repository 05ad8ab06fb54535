/*
 * Shows the push-notification permission dialog as a dialog fragment. The base class is typed with
 * this dialog's controller, view model and BaseNavigationDelegate, and the fragment implements
 * that delegate interface itself.
 */
package com.pelranex.notifications.dialog

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.notifications.viewmodel.permissiondialog.PushNotificationPermissionDialogViewModel
import com.pelranex.common.notifications.viewmodel.permissiondialog.PushNotificationPermissionDialogViewModelController
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.extensions.getViewModelController

class PushNotificationPermissionDialogFragment() : PelranexViewModelDialogFragment<PushNotificationPermissionDialogViewModelController, PushNotificationPermissionDialogViewModel, BaseNavigationDelegate>(), BaseNavigationDelegate {

    /**
     * Resolved lazily on first access rather than at construction, so later reads return the same
     * controller instance.
     */
    override val viewModelController: PushNotificationPermissionDialogViewModelController by lazy { getViewModelController(PushNotificationPermissionDialogViewModelController::class) }

    @Composable
    public override fun ComposableContent(viewModel: PushNotificationPermissionDialogViewModel) {
        // Hands all UI to the composable view, which renders whichever view model the base class
        // supplies.
        PushNotificationPermissionDialogView(viewModel)
    }
}
