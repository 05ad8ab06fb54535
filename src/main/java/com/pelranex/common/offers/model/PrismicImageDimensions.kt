/*
 * Serializable width and height pair as plain integers, with no range checks.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicImageDimensions(
    val width: Int,
    val height: Int,
)
