/*
 * Auth setup applied by HttpClientOvertureAuthenticatedConfig. It resolves
 * OvertureAccessTokenRepository from the scope on each invocation and appends it to the providers,
 * so an unbound repository stops client construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.authentication.OvertureAccessTokenRepository

import io.ktor.client.plugins.auth.AuthConfig as Auth

import kotlin.Unit

import org.koin.core.scope.Scope

/**
 * Adds the OvertureAccessTokenRepository from the scope as an Auth provider, so it must implement
 * Ktor's AuthProvider.
 */
internal class HttpClientOvertureAuthenticatedAuthConfig(private val scope: Scope) : Function1<Auth, Unit> {
    override fun invoke(auth: Auth) {
        auth.providers.add(scope.get<OvertureAccessTokenRepository>())
    }
}
