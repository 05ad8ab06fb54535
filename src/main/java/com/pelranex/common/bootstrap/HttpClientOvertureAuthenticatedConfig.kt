/*
 * Configuration block that HttpClientOvertureAuthenticatedFactory passes to httpClient; it
 * installs three plugins in order. Each configurable plugin gets its own helper built from the
 * same scope, so all of its dependencies come from one Koin scope.
 */
package com.pelranex.common.bootstrap

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

import kotlin.Unit

import org.koin.core.scope.Scope

/**
 * Installs content negotiation, HttpTimeout with default settings, and Auth backed by the Overture
 * access token repository.
 */
internal class HttpClientOvertureAuthenticatedConfig(private val scope: Scope) : Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation, HttpClientOvertureAuthenticatedContentNegotiation(scope))
        config.install(HttpTimeout)
        // This install needs an OvertureAccessTokenRepository binding in the scope.
        config.install(Auth, HttpClientOvertureAuthenticatedAuthConfig(scope))
    }
}
