/*
 * Exposes connectivity state as a reactive-streams Publisher that subscribers read for changes.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.http.connectivity.ConnectivityState

import org.reactivestreams.Publisher

/**
 *  Repository exposing the connectivity state
 */
interface ConnectivityStateRepository {
    val connectivityState: Publisher<ConnectivityState>
}
