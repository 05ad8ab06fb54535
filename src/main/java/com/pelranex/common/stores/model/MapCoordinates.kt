package com.pelranex.common.stores.model

/** A point on the map, in degrees. */
data class MapCoordinates(
    val latitude: Double,
    val longitude: Double,
)
