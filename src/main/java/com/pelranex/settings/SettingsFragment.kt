/*
 * Shows the settings screen as Compose content built from SettingsViewModel, and serves as its own
 * navigation delegate, so the view model's navigation requests land in the methods below. The
 * navigation methods either start an activity or open the price validity period dialog, and they
 * skip the action when the fragment has no host activity.
 */
package com.pelranex.settings

import android.content.Intent
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.settings.viewmodel.SettingsNavigationDelegate
import com.pelranex.common.settings.viewmodel.SettingsViewModel
import com.pelranex.common.settings.viewmodel.SettingsViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.notifications.PushNotificationPreferencesActivityV2
import com.pelranex.popup.PriceValidityPeriodDialog
import com.pelranex.service.ValidityPeriodService
import com.pelranex.service.ValidityPeriodSource

@ItchInjectable
class SettingsFragment : PelranexViewModelFragment<SettingsViewModelController, SettingsViewModel, SettingsNavigationDelegate>(), SettingsNavigationDelegate {

    /**
     * Lazy, so the controller is looked up on first access, not when the fragment is built.
     */
    override val viewModelController by lazy {
        getViewModelController(SettingsViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: SettingsViewModel) {
        SettingsView(viewModel)
    }

    /**
     * This must be assigned before navigateToValidityPeriodDialog runs, because reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var validityPeriodService: ValidityPeriodService

    override fun navigateToAddressBook() {
        activity?.let { startActivity(Intent(it, AddressBookActivity::class.java)) }
    }

    override fun navigateToNotifications() {
        activity?.let { startActivity(Intent(it, PushNotificationPreferencesActivityV2::class.java)) }
    }

    override fun navigateToSystemAppSettings() {
        //TODO: implement
    }

    override fun navigateToValidityPeriodDialog(validityPeriod: ValidityPeriodCommon) {
        // The dialog needs the BaseActivity form of the host, so no dialog is shown while it is
        // null. The SETTINGS source tags where the dialog was opened from.
        baseActivity?.let {
            PriceValidityPeriodDialog(
                activity = it,
                currentValidityPeriod = validityPeriod,
                source = ValidityPeriodSource.SETTINGS,
                validityPeriodService = validityPeriodService,
                localizedStringSource = localizedStringSource
            ).show()
        }

    }
}
