/*
 * Answers date questions by reading the injected clock and passing the period rules to
 * DateUtilBridge. Both start-date methods wait on the timezone publisher. They compute inside its
 * map, so the clock is read each time a timezone id arrives.
 */
package com.pelranex.common.date

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.bridge.DateUtilBridge
import com.pelranex.common.bridge.TimezoneProviderBridge
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeProvider
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class DateRepositoryImpl(
    private val dateTimeProvider: TimeProvider,
    private val timezoneProviderBridge: TimezoneProviderBridge,
    private val dateUtilBridge: DateUtilBridge
) : DateRepository {
    /**
     * The clock is read once, when this method is called. Every subscriber then gets that same
     * boolean.
     */
    override fun isNowInDateSelectionPeriod(): Publisher<Boolean> =
        dateTimeProvider.now().let { now -> just(dateUtilBridge.isDateInDateSelectionPeriod(now)) }

    override fun getCurrentPeriodStartDate(): Publisher<DateTime> = timezoneProviderBridge.timezoneId().map {
        dateUtilBridge.getPeriodStartDate(dateTimeProvider.now(), it)
    }

    override fun getCurrentPeriodStartDateOrNow(): Publisher<DateTime> = timezoneProviderBridge.timezoneId().map {
        dateTimeProvider.now().let { now ->
            dateUtilBridge.getPeriodStartDate(now, it).let { startDate ->
                // A start date already in the past keeps its time of day but moves to today
                if (startDate < now) {
                    // Example: a start at 08:00 two days ago, with now at 10:00, becomes 08:00
                    // today, which is still earlier than now.
                    DateTime(
                        now.year,
                        now.month,
                        now.dayOfMonth,
                        startDate.hours,
                        startDate.minutes,
                        startDate.seconds,
                        startDate.milliseconds
                    )
                } else startDate
            }
        }
    }
}
