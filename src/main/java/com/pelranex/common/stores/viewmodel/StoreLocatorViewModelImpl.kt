package com.pelranex.common.stores.viewmodel

import com.pelranex.common.service.Location
import com.pelranex.common.stores.model.MapCoordinates

/**
 * Copies latitude and longitude as they are, with no conversion.
 */
private val Location.asMapCoordinates
    get() = MapCoordinates(
        latitude = latitude,
        longitude = longitude
    )

/**
 * Reverse of asMapCoordinates; public so callers can convert map points back.
 */
val MapCoordinates.asLocation
    get() = Location(
        latitude = latitude,
        longitude = longitude
    )
