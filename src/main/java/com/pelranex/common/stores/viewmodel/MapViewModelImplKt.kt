/*
 * Chooses the starting zoom and map center per banner. These are top-level values, so each is
 * computed once from the banner current at first access.
 */
package com.pelranex.common.stores.viewmodel

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.stores.model.MapCoordinates

internal val defaultZoomLevel: Float = when (Banner.current.value) {
    Banner.IGA -> 12f
    Banner.THRIFTY_FOODS -> 8f
}

/**
 * Both centers reuse defaultZoomLevel, so IGA opens at zoom 12 and THRIFTY_FOODS at 8.
 */
val defaultMapPosition: MapPosition.Zoom = when (Banner.current.value) {
    Banner.IGA -> {
        MapPosition.Zoom(
            coordinates = MapCoordinates(
                latitude = 45.5092468,
                longitude = -73.6505914,
            ),
            zoomLevel = defaultZoomLevel,
        )
    }
    Banner.THRIFTY_FOODS -> {
        MapPosition.Zoom(
            coordinates = MapCoordinates(
                latitude = 48.4358039,
                longitude = -123.3897783,
            ),
            zoomLevel = defaultZoomLevel,
        )
    }
}
