/*
 * Fetches store data from a remote service through an authenticated Ktor client and returns the
 * deserialized response models. Each public call reads the base URL and sale scope from
 * configuration, builds a path from them, and adds query parameters including format=json.
 * Configuration is read again on every call, so no values are cached between requests.
 */
package com.pelranex.common.http.overture

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.model.OvertureNearestStoresResponse
import com.pelranex.common.http.overture.model.OvertureOfferedServiceResponse
import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.model.Locale

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import kotlin.time.Duration.Companion.seconds

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureStoreApi(
    @Named("HTTP_CLIENT_OVERTURE_AUTHENTICATED") private val httpClient: HttpClient,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * first() suspends until the configuration flow emits, then takes only that value; an empty
     * flow makes it throw NoSuchElementException.
     */
    private suspend fun baseUrl() = configurationRepository.configuration()
        .map { it.overtureBaseUrl }
        .first()

    private suspend fun saleScope() = configurationRepository.configuration()
        .map { it.saleScope }
        .first()

    suspend fun getStoreByNumber(storeNumber: String): StoreDetails {
        val baseUrl = baseUrl()
        val saleScope = saleScope()
        // storeNumber is placed into the path exactly as given, with no encoding.
        return httpClient.get("$baseUrl/stores/$saleScope/byNumber/$storeNumber") {
            parameter("includeSchedules", "True")
            parameter("IncludeAddresses", "True")
            // Only this lookup asks for operating status, so results from getStoreById come back
            // without it.
            parameter("IncludeOperatingStatus", "True")
            parameter("format", "json")
        }.body()
    }

    suspend fun getStoreById(storeId: String): StoreDetails{
        val baseUrl = baseUrl()
        val saleScope = saleScope()
        return httpClient.get("$baseUrl/stores/$saleScope/$storeId") {
            parameter("includeSchedules", "true")
            parameter("IncludeAddresses", "true")
            parameter("format", "json")
        }.body()
    }

    suspend fun getOfferedServices(locale: Locale): OvertureOfferedServiceResponse {
        val baseUrl = baseUrl()
        val saleScope = saleScope()
        // The culture string derived from the locale becomes the final path segment.
        val culture = locale.toCulture
        return httpClient.get("$baseUrl/custom/stores/$saleScope/offeredservices/$culture") {
            parameter("format", "json")
        }
            .body()
    }

    suspend fun getStores(
        latitude: Double,
        longitude: Double,
        maximumItems: Int,
        radius: Int
    ): OvertureNearestStoresResponse {
        val baseUrl = baseUrl()
        val saleScope = saleScope()
        return httpClient.get("$baseUrl/custom/stores/$saleScope/nearest") {
            // This timeout applies only to this request: 30 seconds becomes 30000 ms for the
            // socket timeout.
            timeout {
                socketTimeoutMillis = 30.seconds.inWholeMilliseconds
            }
            parameter("format", "json")
            parameter("latitude", latitude)
            parameter("longitude", longitude)
            // maximumItems and radius are passed through unchecked, so any range limits are left
            // to the server.
            parameter("maximumItems", maximumItems)
            parameter("radius", radius)
        }
            .body()
    }
}
