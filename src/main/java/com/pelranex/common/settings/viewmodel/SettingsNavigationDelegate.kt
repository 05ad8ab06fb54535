/*
 * Adds settings-specific navigation callbacks to the base delegate, including opening the validity
 * period dialog with a given period.
 */
package com.pelranex.common.settings.viewmodel

import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface SettingsNavigationDelegate : BaseNavigationDelegate {
    fun navigateToAddressBook()
    fun navigateToNotifications()
    fun navigateToSystemAppSettings()
    fun navigateToValidityPeriodDialog(validityPeriod: ValidityPeriodCommon)
}
