/*
 * Turns store opening-hour data into display strings and flags. Regular hours are matched to today
 * by weekday name, and dated exceptions by their date range. Exceptions are shown only when they
 * start within the next 30 days. Times arrive as ISO-8601 duration text such as PT9H30M and are
 * rebuilt as a clock time on the current date, then formatted per locale; buildTimeRange joins a
 * begin and an end time.
 */
package com.pelranex.common.stores.usecase

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.http.overture.model.StoreDetailsOpeningHour
import com.pelranex.common.http.overture.model.StoreDetailsOpeningHourExceptionWithDates
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.service.TimeProviderTz
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days

object StoreDateUtils {

    private const val DATE_FORMAT_EN = "hh:mm a"
    private const val DATE_FORMAT_FR = "HH:mm"

    private const val DAYS_TO_DISPLAY_HOUR_EXCEPTIONS = 30

    /**
     * Sunday sits at index 0 so that indexes line up with klock's dayOfWeekInt, which numbers
     * Sunday as 0.
     */
    private val DAYS_OF_WEEK = listOf(
        "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"
    )

    /**
     * Matches ISO-8601 durations like PT9H30M, where group 4 captures hours and group 5 minutes;
     * sign, days, seconds and fractions are matched but never read.
     */
    private val TIME_INPUT_PATTERN_REGEX =
        Regex("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", RegexOption.IGNORE_CASE)

    fun StoreDetailsOpeningHour.isToday(timeProviderTz: TimeProviderTz): Boolean {
        // A null day gives false, and a name not in DAYS_OF_WEEK yields index -1, which never
        // equals a weekday number.
        return this.day?.let { day ->
            timeProviderTz.now().dayOfWeekInt == DAYS_OF_WEEK.indexOf(day.lowercase())
        } ?: false
    }

    fun StoreDetailsOpeningHourExceptionWithDates.isToday(timeProviderTz: TimeProviderTz): Boolean {
        return this.startDate?.let { startDate ->
            val today = timeProviderTz.now()
            // With an end date, today's local date must fall in the inclusive range; without one,
            // only the day of year is compared with the start date.
            this.endDate?.let { endDate ->
                today.local.date in startDate.local.date..endDate.local.date
            } ?: (today.dayOfYear == startDate.dayOfYear)
        } ?: false
    }

    fun StoreDetailsOpeningHourExceptionWithDates.mustBeDisplayed(timeProviderTz: TimeProviderTz): Boolean {
        this.startDate?.let { startDate ->
            val today = timeProviderTz.now()
            // The window runs from now to 30 days ahead, inclusive, compared as full timestamps,
            // so an exception that started before this instant returns false.
            val maximumDateToDisplay =
                today.plus(DAYS_TO_DISPLAY_HOUR_EXCEPTIONS.days)
            return startDate in today..maximumDateToDisplay
        } ?: run {
            return false
        }
    }

    fun StoreDetailsOpeningHourExceptionWithDates.buildDateRange(dateFormatter: DateFormatter): String {
        // Gives one date when the end is missing or equals the start, otherwise "start - end", and
        // an empty string when there is no start date.
        return this.startDate?.let { startDate ->
            val formattedStartDate = dateFormatter.format(startDate, "yyyy-MM-dd")

            this.endDate?.let { endDate ->
                if (endDate == startDate) {
                    formattedStartDate
                } else {
                    "$formattedStartDate - ${dateFormatter.format(endDate, "yyyy-MM-dd")}"
                }
            } ?: formattedStartDate
        } ?: ""
    }


    fun getLocalizedDay(day: String?, i18N: I18N): String {
        // Matching ignores case; a null or unrecognised name maps to an empty string.
        return when (DAYS_OF_WEEK.indexOf(day?.lowercase())) {
            0 -> i18N.get(KWordTranslation.DAY_OF_WEEK_SUNDAY)
            1 -> i18N.get(KWordTranslation.DAY_OF_WEEK_MONDAY)
            2 -> i18N.get(KWordTranslation.DAY_OF_WEEK_TUESDAY)
            3 -> i18N.get(KWordTranslation.DAY_OF_WEEK_WEDNESDAY)
            4 -> i18N.get(KWordTranslation.DAY_OF_WEEK_THURSDAY)
            5 -> i18N.get(KWordTranslation.DAY_OF_WEEK_FRIDAY)
            6 -> i18N.get(KWordTranslation.DAY_OF_WEEK_SATURDAY)
            else -> ""
        }
    }


    fun buildTimeRange(
        begin: String?,
        end: String?,
        locale: Locale,
        dateFormatter: DateFormatter,
        dateProviderTz: TimeProviderTz
    ): String {
        // Both ends are formatted before joining; when multiLet yields null the whole range
        // becomes an empty string.
        return formatTime(begin, locale, dateFormatter, dateProviderTz).multiLet(
            formatTime(
                end,
                locale,
                dateFormatter,
                dateProviderTz
            )
        ) { beginning, ending ->
            "$beginning - $ending"
        } ?: ""
    }

    private fun formatTime(
        time: String?,
        locale: Locale,
        dateFormatter: DateFormatter,
        dateProviderTz: TimeProviderTz
    ): String? {
        // Returns null for null input or for text that the regex does not match in full.
        return time?.let { unformattedTime ->
            TIME_INPUT_PATTERN_REGEX.matchEntire(unformattedTime)?.let {
                // A missing hour or minute defaults to zero, so PT9H reads as 9:00 and PT30M as
                // 0:30.
                val hours = it.groups[4]?.value ?: "00"
                val minutes = it.groups[5]?.value ?: "00"

                val currentTime = dateProviderTz.now()
                // The parsed hour and minute are placed on today's date from the time provider;
                // .utc gives a zero-offset value that keeps that same hour and minute.
                val timeToFormat = DateTime(
                    year = currentTime.year,
                    month = currentTime.month,
                    day = currentTime.dayOfMonth,
                    hour = hours.toInt(),
                    minute = minutes.toInt()
                ).utc

                // French uses a 24-hour pattern, while English uses a 12-hour pattern with an
                // AM/PM marker.
                val formatterString = when (locale) {
                    Locale.FR -> DATE_FORMAT_FR
                    Locale.EN -> DATE_FORMAT_EN
                }

                dateFormatter.format(timeToFormat, formatterString)
            }
        }
    }
}
