/*
 * Fetches search-term suggestions from an endpoint whose base URL, sale scope and culture come
 * from the configuration flow, read again on every request. searchSuggestions sends a GET request
 * with a JSON body and decodes the result into a suggestion response.
 */
package com.pelranex.common.http.overture

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.products.model.SearchTermSuggestionRequest
import com.pelranex.common.products.model.SearchTermSuggestionResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureSuggestionApiV2(
    @Named("HTTP_CLIENT_OVERTURE_AUTHENTICATED") private val httpClient: HttpClient,
    private val configurationRepository: ConfigurationRepository,
) {

    /**
     * Takes only the first emitted configuration, suspending until one is available.
     */
    private suspend fun baseUrl() = configurationRepository.configuration()
        .map { configuration -> configuration.overtureBaseUrl }
        .first()

    private suspend fun saleScope() = configurationRepository.configuration()
        .map { configuration -> configuration.saleScope }
        .first()

    private suspend fun culture() = configurationRepository.configuration()
        .map { configuration -> configuration.locale.toCulture }
        .first()

    suspend fun searchSuggestions(request: SearchTermSuggestionRequest) = httpClient.get {
        // culture() is read twice, for the path and for the locale parameter, and only the search
        // term is URL-encoded.
        url("${baseUrl()}/custom/search/${saleScope()}/${culture()}/2/suggest?searchTerm=${request.searchTerm.encodeURLParameter()}&locale=${culture()}&format=json")
        contentType(ContentType.Application.Json)
        // The whole request object is also serialized as the JSON body.
        setBody(request)
    }.body<SearchTermSuggestionResponse>()
}
