/*
 * Holds one displayed day of hours, flagged as today or as an exception.
 */
package com.pelranex.common.stores.usecase

data class OpeningTime(
    val day: String,
    val hours: String,
    val isToday: Boolean,
    val isException: Boolean
)
