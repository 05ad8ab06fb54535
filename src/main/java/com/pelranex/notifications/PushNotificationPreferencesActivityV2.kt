/*
 * Shows the push-notification preferences screen as the modal content of
 * ModalPelranexViewModelActivity. It supplies the controller and renders
 * PushNotificationPreferencesView with the base class's viewModel. It also acts as its own
 * navigation delegate and sets the navigation bar color.
 */
package com.pelranex.notifications

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesNavigationDelegate
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModel
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModelController
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class PushNotificationPreferencesActivityV2 :
    ModalPelranexViewModelActivity<PushNotificationPreferencesViewModelController, PushNotificationPreferencesViewModel, PushNotificationPreferencesNavigationDelegate>(),
    PushNotificationPreferencesNavigationDelegate {
    /**
     * The controller is looked up on first access and then cached, so every later read returns the
     * same instance.
     */
    override val viewModelController: PushNotificationPreferencesViewModelController by lazy {
        getViewModelController(PushNotificationPreferencesViewModelController::class)
    }

    @Composable
    override fun ModalContent(isModal: Boolean) {
        PushNotificationPreferencesView(pushNotificationPreferencesViewModel = viewModel)
    }

    /**
     * This is a color resource ID, not a resolved color value.
     */
    override val navigationBarColor: Int get() = R.color.background
}
