/*
 * Points ContentNegotiation's JSON conversion at the Json bound under the qualifier in the
 * captured scope. If no such binding exists, Koin's scope.get throws while the anonymous client is
 * being configured.
 */
package com.pelranex.common.bootstrap

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig as Config
import io.ktor.serialization.kotlinx.json.json

import kotlin.Unit

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * ContentNegotiation setup for HttpClientOvertureAnonymousFactory, using the "JSON_OVERTURE" Json
 * resolved from the same scope at install time.
 */
internal class HttpClientOvertureAnonymousContentNegotiation(private val scope: Scope) : Function1<Config, Unit> {
    override fun invoke(config: Config) {
        config.json(
            json = scope.get(
                qualifier = named("JSON_OVERTURE")
            )
        )
    }
}
