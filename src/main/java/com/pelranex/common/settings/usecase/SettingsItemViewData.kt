/*
 * Models the kinds of settings rows as one sealed set: navigation, switch, language picker and
 * validity-period picker, so a `when` over them covers every case.
 */
package com.pelranex.common.settings.usecase

import com.pelranex.common.model.Locale
import com.pelranex.common.model.dialog.ValidityPeriodCommon

sealed class SettingsItemViewData {
    data class Navigation(
        val destination: SettingsItemNavigationDestination,
        val locale: Locale
    ) : SettingsItemViewData()

    data class Switch(
        val type: SettingsItemSwitchType,
        val initialValue: Boolean,
        val locale: Locale
    ) : SettingsItemViewData()

    /**
     * Carries the current locale as currentChoice, with its options, rather than a separate locale
     * field.
     */
    data class Language(
        val currentChoice: Locale,
        val choices: List<Locale>
    ) : SettingsItemViewData()

    data class ValidityPeriod(
        val currentChoice: ValidityPeriodCommon,
        val locale: Locale
    ) : SettingsItemViewData()
}
