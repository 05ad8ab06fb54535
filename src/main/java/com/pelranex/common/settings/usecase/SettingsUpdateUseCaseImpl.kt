/*
 * Applies settings changes through the locale and settings repositories, skipping writes when the
 * stored value already matches.
 */
package com.pelranex.common.settings.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.settings.repository.SettingsRepository
import org.koin.core.annotation.Factory

@Factory
class SettingsUpdateUseCaseImpl(
    private val localeRepository: LocaleRepository,
    private val settingsRepository: SettingsRepository
) : SettingsUpdateUseCase {
    override fun updateLocale(locale: Locale) {
        // Compares against the current locale so that choosing the same locale triggers no
        // repository update.
        if (localeRepository.locale.value != locale) {
            localeRepository.updateLocale(locale)
        }
    }

    override fun updateLoyaltyCardRotation(isOn: Boolean): Promise<Unit> =
        Promise.from(settingsRepository.settings).onSuccessReturn {
            if (it.showLoyaltyCardOnRotation != isOn) {
                settingsRepository.updateShowLoyaltyCardOnRotation(isOn)
            }
            Promise.resolve(Unit)
        }

    override fun moveQuickLinks(quickLinkIndex: Int, newIndex: Int) {
        settingsRepository.moveQuickLinks(quickLinkIndex, newIndex)
    }
}
