package com.pelranex.common.bootstrap

import com.pelranex.common.http.overture.OvertureRequestInterceptor
import com.pelranex.common.network.httpClient

import io.ktor.client.HttpClient


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Client with Auth installed; the interceptor is attached as a signed-in API, unlike
 * PlatformModuleBinding50 which attaches it as an anonymous API.
 */
val PlatformModuleBinding51: Function2<Scope, ParametersHolder, HttpClient> = { scope, _ ->
    val client = httpClient(
        PlatformModuleBinding51Http(scope)
    )
    OvertureRequestInterceptor.setupInterception(
        httpClient = client,
        interceptor = scope.get<OvertureRequestInterceptor>(),
        isAnonymousApi = false
    )
    client
}
