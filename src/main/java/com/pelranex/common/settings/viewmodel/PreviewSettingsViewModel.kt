/*
 * Assembles a complete sample settings screen from the preview pieces. The first section lists a
 * dropdown, navigation, switch and validity-period row. The quick-links part uses the preview
 * quick-links model, and the top bar comes from the shared preview components. Every list and
 * child model gets its own CancellableManager.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.viewmodels.topbar.TopBarViewModel

class PreviewSettingsViewModel : VMDViewModelImpl(CancellableManager()), SettingsViewModel {
    override val firstSection: VMDListViewModelImpl<SettingsItemViewModel> =
        VMDListViewModelImpl<SettingsItemViewModel>(CancellableManager()).apply {
            // just emits the four-row list once, so the section's elements are set at construction
            // and stay in this order.
            bindElements(
                just(
                    listOf(
                        PreviewSettingsItemViewModel.DropDown(),
                        PreviewSettingsItemViewModel.Navigation(),
                        PreviewSettingsItemViewModel.Switch(),
                        PreviewSettingsItemViewModel.ValidityPeriod()
                    )
                )
            )
        }

    override val resetContent: Boolean = false
    /**
     * Declared with the concrete preview type, which still satisfies the interface property.
     */
    override val quickLinksViewModel: PreviewQuickLinksSettingsViewModelImpl =
        PreviewQuickLinksSettingsViewModelImpl(
            CancellableManager()
        )
    override val topBarViewModel: TopBarViewModel = PreviewComponents.topBarPreview
}
