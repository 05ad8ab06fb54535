/*
 * Exposes a stream of user locations, with explicit calls to start and stop updates.
 */
package com.pelranex.common.service

import kotlinx.coroutines.flow.Flow

interface LocationService {
    val userLocation: Flow<Location>
    fun startLocationUpdates()
    fun stopLocationUpdates()
}
