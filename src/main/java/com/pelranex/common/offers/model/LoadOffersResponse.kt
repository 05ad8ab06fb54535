/*
 * Wraps a single message string in a kotlinx-serializable type.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class LoadOffersResponse(
    val message: String
)
