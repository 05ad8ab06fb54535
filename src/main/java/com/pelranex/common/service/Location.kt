package com.pelranex.common.service

/**
 * A position on the map, in decimal degrees.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
)
