/*
 * Computes the straight-line distance between two map coordinates using Android's Location API.
 */
package com.pelranex.common.helper

import android.location.Location

import com.pelranex.common.stores.model.MapCoordinates

object LocationHelper {

    fun distanceBetweenInKm(from: MapCoordinates, to: MapCoordinates): Double {
        // distanceBetween writes metres to index 0 and the initial bearing to index 1, so the
        // result is out[0] / 1000; for example, 2500 m becomes 2.5 km.
        val out = FloatArray(2)
        Location.distanceBetween(
            from.latitude,
            from.longitude,
            to.latitude,
            to.longitude,
            out
        )
        return out[0] / 1000.0
    }
}
