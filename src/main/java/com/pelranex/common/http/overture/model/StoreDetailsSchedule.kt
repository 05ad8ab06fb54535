/*
 * Serializable pair of opening-hour and exception lists; absent fields decode to empty lists.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreDetailsSchedule(
    val openingHours: List<StoreDetailsOpeningHour> = emptyList(),
    val openingHourExceptions: List<StoreDetailsOpeningHourException> = emptyList(),
)
