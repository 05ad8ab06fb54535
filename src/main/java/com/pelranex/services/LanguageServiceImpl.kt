/*
 * Reads the current language string from the locale repository of the service locator held by
 * ServiceLocatorHolder, either once or as a stream.
 */
package com.pelranex.services

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toObservable
import com.pelranex.service.LanguageService
import kotlinx.coroutines.reactive.asPublisher

class LanguageServiceImpl : LanguageService {
    override fun getLanguage(): String {
        return ServiceLocatorHolder.serviceLocator.localeRepository.locale.value.value
    }

    override fun getLanguageObservable(): SCRATCHObservable<String> {
        // switchMap follows the locale stream of whichever service locator was published last and
        // drops the previous one; each locale is then mapped to its string value.
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { it.localeRepository.locale.asPublisher() }
            .map { it.value }
            .toObservable()
    }
}
