/*
 * Describes how the map is framed: a center coordinate plus either a zoom level or latitude and
 * longitude radii in kilometres.
 */
package com.pelranex.common.stores.viewmodel

import com.pelranex.common.stores.model.MapCoordinates

sealed interface MapPosition {
    val coordinates: MapCoordinates

    data class Zoom(
        override val coordinates: MapCoordinates,
        val zoomLevel: Float
    ) : MapPosition

    data class Radius(
        override val coordinates: MapCoordinates,
        val latitudeRadiusInKm: Float,
        val longitudeRadiusInKm: Float
    ) : MapPosition
}
