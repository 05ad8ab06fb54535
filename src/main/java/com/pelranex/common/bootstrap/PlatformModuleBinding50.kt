package com.pelranex.common.bootstrap

import com.pelranex.common.http.overture.OvertureRequestInterceptor
import com.pelranex.common.network.httpClient

import io.ktor.client.HttpClient

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the client first, then attaches OvertureRequestInterceptor with refreshTokenEnabled true;
 * the interceptor needs the constructed client, so this order is required.
 */
val PlatformModuleBinding50: Function2<Scope, ParametersHolder, HttpClient> = { scope, _ ->
    val client = httpClient(
        PlatformModuleBinding50Http(scope)
    )
    OvertureRequestInterceptor.setupInterception(
        httpClient = client,
        overtureRequestInterceptor = scope.get<OvertureRequestInterceptor>(),
        refreshTokenEnabled = true
    )
    client
}
