/*
 * Serializable wrapper whose data field carries the list of flyers.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class FlyerResponse (
    val data: List<Flyer>
)
