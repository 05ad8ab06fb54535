/*
 * Serializable opening-hour entry whose absent fields default to a null day, not closed, not open
 * all day, and no opening times.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreDetailsOpeningHour(
    val day: String? = null,
    val isClosed: Boolean = false,
    val isOpenedAllDay: Boolean = false,
    val openingTimes: List<StoreDetailsOpeningTime> = emptyList()
)
