package com.pelranex.common.bootstrap

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

import kotlin.Unit

import org.koin.core.scope.Scope

/**
 * HttpClient config for PlatformModuleBinding50; installs only ContentNegotiation, with token
 * handling added afterwards by the interceptor.
 */
internal class PlatformModuleBinding50Http(private val scope: Scope) : Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation, PlatformModuleBinding50HttpContent(scope))
    }
}
