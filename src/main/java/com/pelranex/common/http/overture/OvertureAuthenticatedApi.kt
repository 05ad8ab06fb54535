/*
 * Fetches the mobile settings for the current banner through the authenticated HTTP client. The
 * base URL comes from the boot configuration flow with pending states and null values removed, so
 * getConfiguration suspends until a usable configuration is available. It then sends a GET and
 * deserializes the body into OvertureConfigurationResponse.
 */
package com.pelranex.common.http.overture

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.config.BootConfigurationRepository
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.http.overture.model.OvertureConfigurationResponse
import com.dralanor.trikot.datasources.extensions.value
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureAuthenticatedApi(
    @Named("HTTP_CLIENT_OVERTURE_AUTHENTICATED")
    private val httpClient: HttpClient,
    bootConfigurationRepository: BootConfigurationRepository
) {
    /**
     * The URL is read with first() on every call rather than once, so each request uses whatever
     * endpoint the flow supplies at that moment.
     */
    private val baseUrl: Flow<String> = bootConfigurationRepository.bootConfiguration
        .filterNotPending()
        .mapNotNull { it.value() }
        .map { it.endpointUrl }

    /**
     * Fixed once at construction from Banner.current; the exhaustive when fails to compile if a
     * banner is added without a path name.
     */
    private val brand = when (Banner.current.value) {
        Banner.IGA -> "IGA"
        Banner.THRIFTY_FOODS -> "ThriftyFoods"
    }

    suspend fun getConfiguration(): OvertureConfigurationResponse =
        httpClient.get("${baseUrl.first()}/custom/settings/mobile/$brand?format=json").body()
}
