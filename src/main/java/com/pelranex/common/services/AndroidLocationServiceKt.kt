/*
 * Copies latitude and longitude from an Android Location into the common Location type, dropping
 * all other fields.
 */
package com.pelranex.common.services

import android.location.Location as AndroidLocation

import com.pelranex.common.service.Location

internal fun AndroidLocation.asLocation() = Location(
    latitude = latitude,
    longitude = longitude
)
