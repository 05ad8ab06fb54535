/*
 * Turns minute counts and ISO date strings into localized text through the injected I18N
 * translator. Durations choose one of three translation keys. Date ranges parse both dates, format
 * them with a translated pattern, add a day suffix and join them with a translated template.
 */
package com.pelranex.foodjourney.common.formatter

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.bootstrap.deviceLanguage
import com.pelranex.foodjourney.common.bootstrap.formatDateTime
import com.pelranex.foodjourney.common.localization.KWordTranslation
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDate
import org.koin.core.annotation.Factory

@Factory
class FormatterImpl(private val i18N: I18N) : Formatter {

    override fun format(timeInMinutes: Int): String {
        return if (timeInMinutes < 60) {
            // Less than one hour
            i18N.t(
                KWordTranslation.FORMAT_MINUTES,
                "minutes" to timeInMinutes.toString()
            )
        } else {
            // One hour or more
            val hours = timeInMinutes / 60
            // Example: 135 minutes gives 2 hours and 15 minutes, while 120 gives 2 and 0 and takes
            // the exact-hours key.
            val minutes = timeInMinutes % 60

            if (minutes == 0) {
                // Exact hours
                i18N.t(
                    KWordTranslation.FORMAT_HOURS,
                    "hours" to hours.toString()
                )
            } else {
                // Both hours and minutes
                i18N.t(
                    KWordTranslation.FORMAT_HOURS_MINUTES,
                    "hours" to hours.toString(),
                    "minutes" to minutes.toString()
                )
            }
        }
    }

    override fun formatDateRange(startDate: String, endDate: String): String {
        // Each date is taken at midnight in the device time zone, so formatDateTime receives an
        // instant.
        val startDate = startDate.toLocalDate().atStartOfDayIn(TimeZone.currentSystemDefault())
        val endDate = endDate.toLocalDate().atStartOfDayIn(TimeZone.currentSystemDefault())

        val format = i18N.get(KWordTranslation.FJ_DATE_FORMAT)

        val formattedStartDate = formatDateTime(startDate, format).appendDaySuffix()
        val formattedEndDate = formatDateTime(endDate, format).appendDaySuffix()

        return i18N.t(
            KWordTranslation.FJ_DATE_UNTIL,
            "startDate" to formattedStartDate,
            "endDate" to formattedEndDate
        )
    }

    /**
     * In English the suffix is chosen from the last two characters and appended at the end. Other
     * languages only turn a leading "1" before the first space into "1er".
     */
    private fun String.appendDaySuffix(): String {
        if (deviceLanguage() == "en") {
            // 11, 12 and 13 take "th"
            if (length >= 2 && this[length - 2] == '1') {
                // Example: "12" gives "12th", while "22" falls through and gives "22nd".
                return "${this}th"
            }
            return when (last()) {
                '1' -> "${this}st"
                '2' -> "${this}nd"
                '3' -> "${this}rd"
                else -> "${this}th"
            }
        } else {
            // Example: "1 mars" splits into "1" and " mars", giving "1er mars".
            val firstSpaceIndex = indexOf(" ")
            val beforeFirstSpace = substring(0, firstSpaceIndex)
            val afterFirstSpace = substring(firstSpaceIndex)
            return if (beforeFirstSpace == "1") "1er$afterFirstSpace" else this
        }
    }
}
