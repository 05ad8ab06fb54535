/*
 * Models the settings screen as a first section listing settings row view models, plus a quick
 * links view model.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface SettingsViewModel : BaseScreenViewModel {

    val firstSection: VMDListViewModel<SettingsItemViewModel>

    val quickLinksViewModel: QuickLinksSettingsViewModel
}
