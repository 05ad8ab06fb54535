/*
 * Exposes location permission state, starts and stops location updates, and provides a location
 * flow given a default location.
 */
package com.pelranex.common.stores.usecase

import com.pelranex.common.service.Location
import kotlinx.coroutines.flow.Flow

interface UserLocationUseCase {
    val hasGrantedPermission: Flow<Boolean>

    suspend fun initiateLocationUpdatesIfGranted()

    fun stopLocationUpdates()

    fun userLocationOrDefault(location: Location): Flow<Location>
}
