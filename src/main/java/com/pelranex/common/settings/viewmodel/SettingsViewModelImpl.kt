/*
 * Holds the settings screen's state: an animated list of setting rows and a quick-links section.
 * SettingsViewModelController calls bindContent once the screen is created. Each list emitted by
 * the settings stream is rebuilt into row view models, and each row is wired to the callbacks
 * given at construction. Row taps go to itemAction, switches to the loyalty rotation callback and
 * language picks to onLanguageChange. Quick-link moves are handed to
 * QuickLinksSettingsViewModelImpl.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.pelranex.common.extensions.animated
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.settings.usecase.SettingsItemViewData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

class SettingsViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    topBarViewData: TopBarViewData,
    private val itemAction: (SettingsItemViewData) -> Unit,
    private val onLanguageChange: (String) -> Unit,
    private val onLoyaltyRotationChanged: (Boolean) -> Unit,
    onMoveQuickLinks: (Int, Int) -> Unit,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
) : BaseScreenViewModelImpl(
    topBarViewData,
    navigationDelegateProvider,
    cancellableManager
), SettingsViewModel {

    override val firstSection = ListViewModelAnimatableImpl<SettingsItemViewModel>(cancellableManager).apply {
        // The list starts hidden, and bindContent is the only place here that feeds it elements.
        hidden = true
    }

    /**
     * Receives onMoveQuickLinks directly, so reorder events bypass this class.
     */
    override val quickLinksViewModel = QuickLinksSettingsViewModelImpl(i18N, cancellableManager, onMoveQuickLinks)

    fun bindContent(
        settingsContent: Publisher<List<SettingsItemViewData>>,
        quickLinksContent: Publisher<List<HomePromotionalContentType>>
    ) {
        // Each emission maps every view data to a new row view model, so rows are rebuilt on each
        // update and not reused. The mapped stream passes through animated() before reaching
        // bindElementsAnimated.
        firstSection.bindElementsAnimated(
            settingsContent.map { list ->
                list.map(::buildViewModel)
            }.animated()
        )

        // Quick links come from their own stream, independent of the settings list.
        quickLinksViewModel.bindContent(quickLinksContent)
    }

    /**
     * The when has no else branch, so a new SettingsItemViewData case will not compile until a row
     * type is added here. Only switch rows get bind() at creation.
     */
    private fun buildViewModel(itemViewData: SettingsItemViewData): SettingsItemViewModel = when (itemViewData) {
        is SettingsItemViewData.Navigation -> SettingsItemViewModelImpl.NavigationImpl(i18N, itemViewData, cancellableManager)
        is SettingsItemViewData.Switch -> SettingsItemViewModelImpl.SwitchImpl(
            i18N,
            itemViewData,
            onLoyaltyRotationChanged,
            cancellableManager
        ).apply { bind() }
        is SettingsItemViewData.Language -> SettingsItemViewModelImpl.DropDownImpl(
            i18N,
            itemViewData,
            onLanguageChange,
            cancellableManager
        )
        is SettingsItemViewData.ValidityPeriod -> SettingsItemViewModelImpl.ValidityPeriodImpl(
            i18N,
            itemViewData,
            cancellableManager
        )
    }.apply {
        // Applied to every row type, so any tap reaches itemAction, which the controller routes to
        // navigation or to the validity period dialog.
        bindContent(itemAction)
    }
}
