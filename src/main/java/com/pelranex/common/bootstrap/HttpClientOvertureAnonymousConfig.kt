/*
 * Configuration block that HttpClientOvertureAnonymousFactory passes to httpClient. Unlike the
 * authenticated config, it adds no HttpTimeout or Auth, and
 * HttpClientOvertureAnonymousContentNegotiation gets the same scope to resolve its Json.
 */
package com.pelranex.common.bootstrap

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

import kotlin.Unit

import org.koin.core.scope.Scope

/**
 * HttpClient config for HttpClientOvertureAnonymousFactory; installs only ContentNegotiation,
 * with token handling added afterwards by the interceptor.
 */
internal class HttpClientOvertureAnonymousConfig(private val scope: Scope) : Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation, HttpClientOvertureAnonymousContentNegotiation(scope))
    }
}
