/*
 * Forwards the locale repository's current locale stream as is, with no mapping, caching or error
 * handling of its own.
 */
package com.pelranex.common.usecase.locale

import com.pelranex.common.model.Locale
import com.pelranex.common.repository.LocaleRepository

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class LocaleUseCaseImpl(
    private val localeRepository: LocaleRepository
) : LocaleUseCase {
    override fun currentLocale(): Publisher<Locale> {
        return localeRepository.currentLocale()
    }
}
