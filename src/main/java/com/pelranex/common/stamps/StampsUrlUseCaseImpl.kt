/*
 * Produces the stamps URL stream from configuration and locale. The configured endpoint is
 * converted from a Flow into a Publisher and combined with the current locale, and each
 * combination becomes a URL.
 */
package com.pelranex.common.stamps

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.toAcceptLanguage
import com.pelranex.common.usecase.locale.LocaleUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class StampsUrlUseCaseImpl(
    val environment: PelranexEnvironment,
    val localeUseCase: LocaleUseCase,
    configurationRepository: ConfigurationRepository
) : StampsUrlUseCase {

    /**
     * The Flow map keeps only the endpoint before the conversion to a Publisher.
     */
    private val stampsEndpointUrlPublisher: Publisher<String> =
        configurationRepository.configuration()
            .map { it.stampsEndpointUrl }
            .asPublisher()

    /**
     * Example: endpoint E and a locale whose toAcceptLanguage is fr give E?lang=fr.
     */
    override val stampsUrl: Publisher<String> = stampsEndpointUrlPublisher.safeCombine(localeUseCase.currentLocale())
        .map { (stampsEndpointUrl, locale) -> stampsEndpointUrl + "?lang=" + locale.toAcceptLanguage }
}
