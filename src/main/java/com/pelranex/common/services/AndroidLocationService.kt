/*
 * Streams device location from both the GPS and network providers into one replaying flow.
 * startLocationUpdates and stopLocationUpdates bracket the time the shared listener is registered.
 */
package com.pelranex.common.services

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager

import com.pelranex.common.service.Location
import com.pelranex.common.service.LocationService

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidLocationService(context: Context) : LocationService {
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * replay = 1 lets a new collector receive the latest fix at once. With no extra buffer and
     * DROP_OLDEST, tryEmit always succeeds and each newer fix replaces the older one.
     */
    private val internalUserLocationFlow: MutableSharedFlow<Location> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val userLocation: Flow<Location> = internalUserLocationFlow

    private val locationListener = LocationListener {
        internalUserLocationFlow.tryEmit(it.asLocation())
    }

    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        // Updates come at least 1000 ms apart and after at least 1000 m of movement. Both
        // providers feed the same listener, so fixes from either one land in the flow.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            1000L,
            1000f,
            locationListener
        )
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            1000L,
            1000f,
            locationListener
        )
    }

    override fun stopLocationUpdates() {
        // Because both providers share this listener, one call removes both registrations.
        locationManager.removeUpdates(locationListener)
    }
}
