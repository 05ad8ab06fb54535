/*
 * Builds the view model for the admin panel screen. The top bar shows the translated admin panel
 * title in upper case, and navigation goes through the delegate lookup that is passed in. Sections
 * only show content after bindContent is called. Each list the publisher emits is turned into new
 * section view models, which are handed the five callbacks and the shared cancellable manager, and
 * the list view model is bound to those with animation.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.pelranex.common.admin.usecase.AdminPanelItemType
import com.pelranex.common.admin.usecase.AdminPanelSectionViewData
import com.pelranex.common.extensions.animated
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.reactivestreams.Publisher

class AdminPanelViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager,
    navigationDelegateProvider: () -> AdminPanelNavigationDelegate?,

    topBarUseCase: TopBarUseCase
) : AdminPanelViewModel, BaseScreenViewModelImpl(
    topBarUseCase.getTopBar(i18N.get(KWordTranslation.ADMIN_PANEL_TITLE).uppercase()),
    navigationDelegateProvider,
    cancellableManager
) {

    override val sections = ListViewModelAnimatableImpl<AdminPanelSectionViewModel>(cancellableManager)

    /**
     * Every emission rebuilds all section view models. The same callbacks are given unchanged to
     * each section, so the caller tells items apart by AdminPanelItemType or by the shared string.
     */
    fun bindContent(
        sections: Publisher<List<AdminPanelSectionViewData>>,
        onToggleValueChanged: (AdminPanelItemType, Boolean) -> Unit,
        onButtonAction: (AdminPanelItemType) -> Unit,
        onTextInputChanged: (AdminPanelItemType, String) -> Unit,
        onShareContent: (String) -> Unit,
        onPickerValueChanged : (AdminPanelItemType, String) -> Unit,
    ) {
        // The sections parameter shadows the field, so this.sections is needed. The outer map
        // transforms the stream and the inner map transforms each emitted list.
        this.sections.bindElementsAnimated(
            sections.map { it.map { AdminPanelSectionViewModelImpl(it, onToggleValueChanged, onButtonAction, onTextInputChanged, onShareContent, onPickerValueChanged, cancellableManager) as AdminPanelSectionViewModel } }.animated()
        )
    }
}
