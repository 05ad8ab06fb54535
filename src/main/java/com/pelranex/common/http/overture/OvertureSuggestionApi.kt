/*
 * Fetches search-term suggestions from the server's custom search endpoint for the current sale
 * scope and locale. The sale-scope flow is turned into a publisher and combined with the
 * current-locale stream, and Promise.from wraps the result. onSuccessReturn maps each (scopeId,
 * locale) pair to a GET request without a body, built by the BaseOvertureApi superclass and
 * decoded with the SearchTermSuggestionResponse serializer. The JSON instance and header provider
 * come from the dependency injector under named qualifiers.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.model.Locale
import com.pelranex.common.products.model.SearchTermSuggestionRequest
import com.pelranex.common.products.model.SearchTermSuggestionResponse
import com.pelranex.common.repository.LocaleRepository
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureSuggestionApi(
    @Named("JSON_OVERTURE") overtureJson: Json,
    @Named("HTTP_HEADER_PROVIDER_OVERTURE") headerProvider: HttpHeaderProvider,
    configurationRepository: ConfigurationRepository,
    private val scopeRepository: ScopeRepository,
    private val localeRepository: LocaleRepository
) : BaseOvertureApi(overtureJson, headerProvider, configurationRepository) {

    fun searchSuggestions(request: SearchTermSuggestionRequest): Promise<SearchTermSuggestionResponse> {
        return Promise.from(scopeRepository.saleScope.asPublisher().combine(localeRepository.currentLocale()))
            .onSuccessReturn { (scopeId, locale) ->
                val culture = locale?.toCulture ?: Locale.EN.toCulture
                // The culture is sent twice, as a path segment and as the locale parameter.
                // scopeId is placed raw into the path, but the parameters go through
                // formUrlEncode, which escapes the search term. With scope S and culture C this
                // gives /custom/search/S/C/2/suggest?locale=C&format=json&searchTerm=...
                buildRequestNoBody(
                    Parameters.build {
                        append("locale", culture)
                        append("format", "json")
                        append("searchTerm", request.searchTerm)
                    }.let { parameters ->
                        "/custom/search/$scopeId/$culture/2/suggest?${parameters.formUrlEncode()}"
                    },
                    httpMethod = HttpMethod.GET,
                    responseDeserializer = SearchTermSuggestionResponse.serializer()
                )
            }
    }
}
