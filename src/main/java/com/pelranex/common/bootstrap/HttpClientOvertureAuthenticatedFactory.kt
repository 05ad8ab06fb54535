package com.pelranex.common.bootstrap

import com.pelranex.common.http.overture.OvertureRequestInterceptor
import com.pelranex.common.network.httpClient

import io.ktor.client.HttpClient


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Client with Auth installed; the interceptor is attached as a signed-in API, unlike
 * HttpClientOvertureAnonymousFactory which attaches it as an anonymous API.
 */
val HttpClientOvertureAuthenticatedFactory: Function2<Scope, ParametersHolder, HttpClient> = { scope, _ ->
    val client = httpClient(
        HttpClientOvertureAuthenticatedConfig(scope)
    )
    OvertureRequestInterceptor.setupInterception(
        httpClient = client,
        interceptor = scope.get<OvertureRequestInterceptor>(),
        isAnonymousApi = false
    )
    client
}
