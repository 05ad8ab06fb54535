/*
 * Builds the settings screen's view model and turns its user events into navigation or setting
 * updates. The view model is created during construction with four method references as callbacks,
 * but its list content is only bound in onCreate from the SettingsContentUseCase streams. Taps are
 * handled on the UI dispatch queue and sent to the navigation delegate. Language, loyalty-card
 * rotation and quick-link moves go straight to SettingsUpdateUseCase.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.extensions.localeFromDisplayName
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.settings.usecase.SettingsContentUseCase
import com.pelranex.common.settings.usecase.SettingsItemNavigationDestination
import com.pelranex.common.settings.usecase.SettingsItemViewData
import com.pelranex.common.settings.usecase.SettingsUpdateUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Declared as a Koin factory, so each injection gets a fresh controller with its own view model.
 */
@Factory
class SettingsViewModelController(
    private val i18N: I18N,
    private val settingsContentUseCase: SettingsContentUseCase,
    private val settingsUpdateUseCase: SettingsUpdateUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
    topBarUseCase: TopBarUseCase,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<SettingsViewModel, SettingsNavigationDelegate>(Screen.Settings, analyticsUseCase) {

    /**
     * Runs as a property initializer after the base class constructor, so cancellableManager and
     * navigationDelegateProvider from the base class are already available here.
     */
    override val viewModel: SettingsViewModelImpl = run {
        // The translated section title is uppercased before it is handed to the top bar.
        val title = i18N.get(KWordTranslation.SECTION_TITLE_SETTINGS).uppercase()
        val topBar = topBarUseCase.getTopBar(title, TopBarContext.MORE)
        SettingsViewModelImpl(
            i18N,
            cancellableManager,
            topBar,
            ::onItemTapped,
            ::onLanguageChanged,
            ::onLoyaltyCardRotationChanged,
            ::onMoveQuickLinks,
            navigationDelegateProvider,
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Binding waits for onCreate, so the view model exists before the settings and quick-link
        // streams are attached to it.
        viewModel.bindContent(settingsContentUseCase.settings, settingsContentUseCase.quickLinks)
    }

    /**
     * The tap is not acted on inside this call but queued on the UI dispatch queue, so navigation
     * happens there and not on the caller's thread.
     */
    private fun onItemTapped(settingsItemViewData: SettingsItemViewData) = uiThreadDispatchQueue.dispatch {
        when (settingsItemViewData) {
            is SettingsItemViewData.Navigation -> when (settingsItemViewData.destination) {
                // Each navigation call is a safe call, so a tap while no delegate is attached does
                // nothing.
                SettingsItemNavigationDestination.ADDRESS_BOOK -> navigationDelegate?.navigateToAddressBook()
                SettingsItemNavigationDestination.NOTIFICATIONS -> navigationDelegate?.navigateToNotifications()
                // The language entry opens the system app settings instead of a screen inside the
                // app.
                SettingsItemNavigationDestination.LANGUAGE_SETTINGS -> navigationDelegate?.navigateToSystemAppSettings()
                else -> Unit
            }
            is SettingsItemViewData.ValidityPeriod -> {
                // The item's current choice is passed along with the request for the dialog.
                navigationDelegate?.navigateToValidityPeriodDialog(settingsItemViewData.currentChoice)
            }
            // Switch items report their changes through their own toggle callback
            is SettingsItemViewData.Switch -> Unit
            else -> Unit
        }
    }

    private fun onLanguageChanged(newValue: String) {
        // The display name is mapped back to a locale through i18N before the update; unlike taps,
        // this runs on the calling thread.
        val locale = localeFromDisplayName(newValue, i18N)
        settingsUpdateUseCase.updateLocale(locale)
    }

    private fun onMoveQuickLinks(quickLinkIndex: Int, newIndex: Int) {
        // Both indices are forwarded unchanged, for example a call with (2, 0) reaches the use
        // case as (2, 0).
        settingsUpdateUseCase.moveQuickLinks(quickLinkIndex, newIndex)
    }

    private fun onLoyaltyCardRotationChanged(isOn: Boolean) {
        // Every switch row built in SettingsViewModelImpl reports through this callback, so any
        // switch change updates the loyalty-card rotation setting.
        settingsUpdateUseCase.updateLoyaltyCardRotation(isOn)
    }
}
