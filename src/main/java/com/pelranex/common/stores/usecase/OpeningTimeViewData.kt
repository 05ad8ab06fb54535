/*
 * Groups the opening-time rows shown for one kind of schedule.
 */
package com.pelranex.common.stores.usecase

data class OpeningTimeViewData(
    val type: OpeningTimeType,
    val items: List<OpeningTime>
)
