/*
 * Koin factory that builds a Ktor HttpClient from HttpClientDefaultConfig of the scope, ignoring
 * parameters; no interceptor is attached.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.network.httpClient

import io.ktor.client.HttpClient


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HttpClientDefaultFactory: Function2<Scope, ParametersHolder, HttpClient> = { scope, _ ->
    httpClient(HttpClientDefaultConfig(scope)
    )
}
