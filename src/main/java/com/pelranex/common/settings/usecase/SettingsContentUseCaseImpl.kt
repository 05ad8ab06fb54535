/*
 * Builds the settings screen rows and the quick-link order from login state, locale, validity
 * period and repository settings. Each output combines its sources and maps them again, rebuilding
 * the whole list each time. Rows come in a fixed order: address book, language, validity period,
 * then the rotation switch. The validity period row is always present, and each other row is added
 * only when its condition holds.
 */
package com.pelranex.common.settings.usecase

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.isLoggedIn
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.settings.repository.SettingsRepository
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class SettingsContentUseCaseImpl(
    settingsRepository: SettingsRepository,
    gigyaRepository: GigyaRepository,
    localeRepository: LocaleRepository,
    validityPeriodServiceBridge: ValidityPeriodServiceBridge,
    private val deviceServiceBridge: DeviceServiceBridge,
    banner: Banner
) : SettingsContentUseCase {

    /**
     * The publisher sources are turned into flows for combining, and the combined result is turned
     * back into a Publisher.
     */
    override val settings = safeCombine(
        gigyaRepository.isLoggedIn(),
        localeRepository.locale,
        validityPeriodServiceBridge.getRawValidityPeriod().asFlow(),
        settingsRepository.settings.asFlow()
    ).map { (isLoggedIn, locale, validityPeriod, userSettings) ->
        mutableListOf<SettingsItemViewData>().apply {
            if (isLoggedIn) {
                add(
                    SettingsItemViewData.Navigation(
                        destination = SettingsItemNavigationDestination.ADDRESS_BOOK,
                        locale = locale
                    )
                )
            }
            // Language rows exist only for the IGA banner. languagePickerSupported decides between
            // an inline choice list and a link to a separate language screen.
            if (banner == Banner.IGA) {
                val languageSettingsViewData = if (localeRepository.languagePickerSupported) {
                    SettingsItemViewData.Language(
                        currentChoice = locale,
                        choices = when (locale) {
                            com.pelranex.common.model.Locale.EN -> listOf(
                                com.pelranex.common.model.Locale.EN,
                                com.pelranex.common.model.Locale.FR
                            )
                            com.pelranex.common.model.Locale.FR -> listOf(
                                com.pelranex.common.model.Locale.FR,
                                com.pelranex.common.model.Locale.EN
                            )
                        }
                    )
                } else {
                    SettingsItemViewData.Navigation(
                        destination = SettingsItemNavigationDestination.LANGUAGE_SETTINGS,
                        locale = locale
                    )
                }
                add(languageSettingsViewData)
            }
            add(
                SettingsItemViewData.ValidityPeriod(
                    currentChoice = validityPeriod,
                    locale = locale
                )
            )
            // deviceServiceBridge is called on each rebuild instead of being combined, so a change
            // there shows only after another source emits.
            if (isLoggedIn && deviceServiceBridge.isLoyaltyCardAvailableOnRotation()) {
                add(
                    SettingsItemViewData.Switch(
                        type = SettingsItemSwitchType.SHOW_CARD_ON_ROTATION,
                        initialValue = userSettings.showLoyaltyCardOnRotation,
                        locale = locale
                    )
                )
            }
        }.toList()
    }.asPublisher()

    /**
     * The locale value is discarded in the map; the quick-link list is taken only from the
     * repository settings.
     */
    override val quickLinks = safeCombine(
        localeRepository.locale.asPublisher(),
        settingsRepository.settings
    )
        .map { (_, userSettings) ->
            userSettings.orderedQuickLinks.orderedTypes
        }
}
