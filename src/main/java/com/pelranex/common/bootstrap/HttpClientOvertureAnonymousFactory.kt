package com.pelranex.common.bootstrap

import com.pelranex.common.http.overture.OvertureRequestInterceptor
import com.pelranex.common.network.httpClient

import io.ktor.client.HttpClient


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the client first, then attaches OvertureRequestInterceptor as an anonymous API;
 * the interceptor needs the constructed client, so this order is required.
 */
val HttpClientOvertureAnonymousFactory: Function2<Scope, ParametersHolder, HttpClient> = { scope, _ ->
    val client = httpClient(
        HttpClientOvertureAnonymousConfig(scope)
    )
    OvertureRequestInterceptor.setupInterception(
        httpClient = client,
        interceptor = scope.get<OvertureRequestInterceptor>(),
        isAnonymousApi = true
    )
    client
}
