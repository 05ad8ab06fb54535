/*
 * Holds the same fields as StoreDetailsOpeningHourException, but start and end are timezone-aware
 * DateTimeTz values, and the class is not marked @Serializable.
 */
package com.pelranex.common.http.overture.model

import com.soywiz.klock.DateTimeTz

data class StoreDetailsOpeningHourExceptionWithDates(
    val name: String? = null,
    val startDate: DateTimeTz? = null,
    val endDate: DateTimeTz? = null,
    val isClosed: Boolean = false,
    val isRecurrent: Boolean = false,
    val openingTime: StoreDetailsOpeningTime? = null,
)
