/*
 * Configures ContentNegotiation to convert JSON bodies through the Json instance taken from the
 * captured Koin scope. The serializer options of whatever is bound to that qualifier therefore
 * govern the default client's requests and responses.
 */
package com.pelranex.common.bootstrap

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig as Config
import io.ktor.serialization.kotlinx.json.json

import kotlin.Unit

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * ContentNegotiation setup that reuses the Json registered under "JSON_OVERTURE"; resolution fails
 * at install time if that qualifier is not bound.
 */
internal class HttpClientDefaultContentNegotiation(private val scope: Scope) : Function1<Config, Unit> {
    override fun invoke(config: Config) {
        // The Json is looked up lazily here, so the qualified binding must exist before the client
        // is built.
        config.json(
            json = scope.get(
                qualifier = named("JSON_OVERTURE")
            )
        )
    }
}
