/*
 * Same JSON conversion setup as the other two clients. The Json comes from scope.get with the
 * qualifier, so each client uses whatever that binding yields.
 */
package com.pelranex.common.bootstrap

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig as Config
import io.ktor.serialization.kotlinx.json.json

import kotlin.Unit

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * ContentNegotiation setup for HttpClientOvertureAuthenticatedFactory, using the Json bound under
 * "JSON_OVERTURE" in the same scope.
 */
internal class HttpClientOvertureAuthenticatedContentNegotiation(private val scope: Scope) : Function1<Config, Unit> {
    override fun invoke(config: Config) {
        config.json(
            json = scope.get(
                qualifier = named("JSON_OVERTURE")
            )
        )
    }
}
