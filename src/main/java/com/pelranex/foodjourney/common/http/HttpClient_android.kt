/*
 * Builds the OkHttp-based Ktor client, running the caller's config first so the settings below
 * take precedence.
 */
package com.pelranex.foodjourney.common.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

fun FJhttpClient(config: HttpClientConfig<*>.() -> Unit): HttpClient = HttpClient(OkHttp) {
  config()
  // Failed HTTP statuses throw instead of returning a response.
  expectSuccess = true
  engine {
    config {
      retryOnConnectionFailure(true)
    }
  }
  install(Logging) {
    logger = AndroidHttpLogger()
    level = LogLevel.INFO
  }
}
