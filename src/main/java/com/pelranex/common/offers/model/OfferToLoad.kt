/*
 * Serializable record pairing an offer id with its banner and channel strings.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferToLoad(
    val id: String,
    val banner: String,
    val channel: String,
)
