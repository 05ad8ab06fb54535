/*
 * Exposes the current date-selection state and period start dates as reactive publishers.
 */
package com.pelranex.common.date

import com.soywiz.klock.DateTime
import org.reactivestreams.Publisher

interface DateRepository {
    fun isNowInDateSelectionPeriod(): Publisher<Boolean>

    fun getCurrentPeriodStartDate(): Publisher<DateTime>

    fun getCurrentPeriodStartDateOrNow(): Publisher<DateTime>
}
