/*
 * Serializable opening-hour exception with dates kept as raw strings; defaults let absent keys
 * decode as null or false.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreDetailsOpeningHourException(
    val name: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isClosed: Boolean = false,
    val isRecurrent: Boolean = false,
    val openingTime: StoreDetailsOpeningTime? = null,
)
