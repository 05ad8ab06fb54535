/*
 * Republishes the HTTP library's shared connectivity stream through the repository interface, as
 * one Koin single.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.connectivity.ConnectivityState

import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ConnectivityStateRepositoryImpl : ConnectivityStateRepository {
    /**
     * Read once at construction, so later reassignment of the global is not seen.
     */
    override val connectivityState: Publisher<ConnectivityState> =
        HttpConfiguration.connectivityPublisher
}
