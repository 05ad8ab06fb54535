/*
 * Holds a price validity period, store name and timezone as required strings for serialization.
 */
package com.pelranex.common.flyer.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceValidityViewData(
    val startDate: String,
    val endDate: String,
    val storeName: String,
    val timezone: String
)
