/*
 * Keeps Klock's default locale in step with the app's current locale. Each emitted locale maps to
 * Klock's French or English locale.
 */
package com.pelranex.common.service

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.extensions.pelranexDefault
import com.pelranex.common.formatter.locale.french
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.LocaleRepository
import com.soywiz.klock.KlockLocale
import org.koin.core.annotation.Single

/**
 * createdAtStart makes Koin build this when the container starts, not on first injection, so the
 * locale subscription is active from the start.
 */
@Single(createdAtStart = true)
class LocaleWatcherService(localeRepository: LocaleRepository) {
    /**
     * Owns the locale subscription for the lifetime of this singleton.
     */
    private val cancellableManager = CancellableManager()

    init {
        // Every new locale replaces the global default, so later date formatting uses the latest
        // locale.
        localeRepository.currentLocale().subscribe(cancellableManager) { locale ->
            KlockLocale.pelranexDefault =
                when (locale) {
                    Locale.FR -> KlockLocale.french
                    Locale.EN -> KlockLocale.english
                }
        }
    }
}
