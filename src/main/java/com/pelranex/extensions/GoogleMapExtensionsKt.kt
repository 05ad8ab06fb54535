/*
 * Estimates the span of the visible map area in whole kilometres from the four corners of the
 * camera's visible region.
 */
package com.pelranex.extensions

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

val GoogleMap.visibleMapDistanceInKm: Int
    get() {
        val visibleRegion = projection.visibleRegion
        val farRight: LatLng = visibleRegion.farRight
        val farLeft: LatLng = visibleRegion.farLeft
        val nearRight: LatLng = visibleRegion.nearRight
        val nearLeft: LatLng = visibleRegion.nearLeft

        val distanceWidth = FloatArray(2)
        // Width runs between the midpoints of the right and left edges, each midpoint averaging
        // that edge's two corners.
        Location.distanceBetween(
            (farRight.latitude + nearRight.latitude) / 2,
            (farRight.longitude + nearRight.longitude) / 2,
            (farLeft.latitude + nearLeft.latitude) / 2,
            (farLeft.longitude + nearLeft.longitude) / 2, distanceWidth)

        val distanceHeight = FloatArray(2)
        // Height runs between the midpoints of the far and near edges in the same way.
        Location.distanceBetween(
            (farRight.latitude + farLeft.latitude) / 2,
            (farRight.longitude + farLeft.longitude) / 2,
            (nearRight.latitude + nearLeft.latitude) / 2,
            (nearRight.longitude + nearLeft.longitude) / 2, distanceHeight)
        // Takes the larger span in metres, divides by 1000 and truncates: 2500 m and 1800 m give
        // 2.
        return ((if (distanceWidth[0] > distanceHeight[0]) distanceWidth[0] else distanceHeight[0]) / 1000).toInt()
    }
