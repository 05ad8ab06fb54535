/*
 * Builds a section view model from its view data. Each item's data becomes the matching item view
 * model, wired to the callback for its kind. The title and the list are built once, at
 * construction. The list receives a single fixed emission, so newer data needs a new section
 * instance.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.admin.usecase.AdminPanelItemType
import com.pelranex.common.admin.usecase.AdminPanelItemViewData
import com.pelranex.common.admin.usecase.AdminPanelSectionViewData

class AdminPanelSectionViewModelImpl(
    viewData: AdminPanelSectionViewData,
    onToggleValueChanged: (AdminPanelItemType, Boolean) -> Unit,
    onButtonAction: (AdminPanelItemType) -> Unit,
    onTextInputChanged: (AdminPanelItemType, String) -> Unit,
    onShareContent: (String) -> Unit,
    onPickerValueChanged: (AdminPanelItemType, String) -> Unit,
    cancellableManager: CancellableManager
) : AdminPanelSectionViewModel,
    VMDViewModelImpl(cancellableManager) {

    override val identifier = viewData.identifier

    /**
     * The title is uppercased once here, so a title of "Debug" is shown as "DEBUG".
     */
    override val title = VMDComponents.Text.withContent(viewData.title.uppercase(), cancellableManager)

    override val items = ListViewModelAnimatableImpl<AdminPanelItemViewModel>(cancellableManager).apply {
        val items = viewData.items.map {
            when (it) {
                is AdminPanelItemViewData.Switch ->
                    AdminPanelItemViewModelImpl.SwitchImpl(it, onToggleValueChanged, cancellableManager)
                is AdminPanelItemViewData.Text ->
                    AdminPanelItemViewModelImpl.TextImpl(it, onShareContent, cancellableManager)
                is AdminPanelItemViewData.Button ->
                    AdminPanelItemViewModelImpl.ButtonImpl(it, { onButtonAction(it.type) }, cancellableManager)
                is AdminPanelItemViewData.Input ->
                    AdminPanelItemViewModelImpl.InputImpl(it, onTextInputChanged, cancellableManager)
                is AdminPanelItemViewData.Picker ->
                    AdminPanelItemViewModelImpl.PickerImpl(it, onPickerValueChanged, cancellableManager).apply { bind() }
            }
        }
        // `just` wraps the mapped list in a stream that emits it once.
        bindElements(items.just())
    }
}
