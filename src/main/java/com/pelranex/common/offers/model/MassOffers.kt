/*
 * Wraps a DataMassOffers value under a single data property for kotlinx serialization.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class MassOffers(
    val data: DataMassOffers,
)
