package com.pelranex.common.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

/**
 * Creates a basic http client configured for the app's networking.
 */
fun httpClient(config: HttpClientConfig<*>.() -> Unit = {}) = HttpClient(OkHttp) {
    config()
    // Set after the caller's config so a caller cannot switch it off; non-2xx responses then
    // throw.
    expectSuccess = true

    engine {
        // let OkHttp retry requests on connection failures
        config {
            retryOnConnectionFailure(true)
        }
    }

    // INFO logs request and response lines without headers or bodies.
    install(Logging) {
        logger = AndroidHttpLogger()
        level = LogLevel.INFO
    }
}
