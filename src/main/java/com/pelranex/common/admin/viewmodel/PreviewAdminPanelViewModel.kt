/*
 * Assembles a complete sample admin panel with three sections. The first two sections each hold a
 * switch, an input, a button and a picker. The picker is expanded in the first section and
 * collapsed in the second. The third section holds a single Text item. The top bar comes from the
 * shared preview components.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

class PreviewAdminPanelViewModel : VMDViewModelImpl(CancellableManager()), AdminPanelViewModel {
    override val topBarViewModel: TopBarViewModelImpl = PreviewComponents.topBarPreview

    /**
     * The setter is private and nothing in this class assigns the flag, so it always reads false.
     */
    override var resetContent = false
        private set

    /**
     * cancellableManager has to be passed by name because it comes after the vararg section
     * elements.
     */
    override val sections: VMDListViewModel<AdminPanelSectionViewModel> = VMDComponents.List.of(
        PreviewAdminPanelSectionViewModel(
            "section_1", listOf(
                PreviewAdminPanelItemViewModel.Switch(),
                PreviewAdminPanelItemViewModel.Input(),
                PreviewAdminPanelItemViewModel.Button(),
                PreviewAdminPanelItemViewModel.Picker(true),
            )
        ),
        PreviewAdminPanelSectionViewModel(
            "section_2", listOf(
                PreviewAdminPanelItemViewModel.Switch(),
                PreviewAdminPanelItemViewModel.Input(),
                PreviewAdminPanelItemViewModel.Button(),
                PreviewAdminPanelItemViewModel.Picker(),
            )
        ),
        PreviewAdminPanelSectionViewModel(
            "section_3", listOf(
                PreviewAdminPanelItemViewModel.Text(),
                )
        ),
        cancellableManager = CancellableManager()
    )
}
