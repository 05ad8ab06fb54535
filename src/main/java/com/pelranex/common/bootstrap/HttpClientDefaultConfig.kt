/*
 * Configuration block that HttpClientDefaultFactory passes to httpClient. Installing
 * ContentNegotiation with HttpClientDefaultContentNegotiation(scope) hands the scope on, so the
 * Json is resolved from the same Koin scope that built the client.
 */
package com.pelranex.common.bootstrap

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

import kotlin.Unit

import org.koin.core.scope.Scope

/**
 * HttpClient config that only installs ContentNegotiation with the "JSON_OVERTURE" serializer,
 * without timeout or auth plugins.
 */
internal class HttpClientDefaultConfig(private val scope: Scope) : Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation, HttpClientDefaultContentNegotiation(scope))
    }
}
