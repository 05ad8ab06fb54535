package com.pelranex.common.bootstrap

import com.pelranex.common.http.overture.OvertureRequestInterceptor
import com.pelranex.common.network.httpClient

import io.ktor.client.HttpClient

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Client with Auth installed; the interceptor is attached with refreshTokenEnabled false, unlike
 * PlatformModuleBinding50 which enables refresh.
 */
val PlatformModuleBinding51: Function2<Scope, ParametersHolder, HttpClient> = { scope, _ ->
    val client = httpClient(
        PlatformModuleBinding51Http(scope)
    )
    OvertureRequestInterceptor.setupInterception(
        httpClient = client,
        overtureRequestInterceptor = scope.get<OvertureRequestInterceptor>(),
        refreshTokenEnabled = false
    )
    client
}
