package com.pelranex.services

import com.dralanor.scratch.core.logging.SCRATCHLogger
import com.pelranex.service.LanguageService
import com.pelranex.service.ReservationDateFormattingService
import com.pelranex.util.LocaleUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ReservationDateFormattingServiceImpl(
    private val languageService: LanguageService
) : ReservationDateFormattingService {

    override fun parseGTMDate(dateString: String): Date? {
        // The S letters are read by SimpleDateFormat as a millisecond count, not a fraction,
        // so the fraction is cut to its first three digits before parsing;
        // a new formatter per call avoids sharing this non-thread-safe class.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", getLocale())
        df.timeZone = TimeZone.getTimeZone("GMT")
        return doParse(dateString.replace(Regex("""(\.\d{3})\d+"""), "$1"), df)
    }

    override fun parseDate(dateString: String, timeZoneId: String): Date? {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", getLocale())
        // An unknown zone id makes TimeZone fall back to GMT.
        df.timeZone = TimeZone.getTimeZone(timeZoneId)
        return doParse(dateString, df)
    }

    override fun formatGMTReservationDate(date: Date): String {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", getLocale())
        df.timeZone = TimeZone.getTimeZone("GMT")
        return df.format(date)
    }

    private fun doParse(date: String, simpleDateFormat: SimpleDateFormat): Date? {
        return try {
            // Turns a trailing UTC designator into a numeric offset the Z pattern letter can read,
            // e.g. "...000Z" becomes "...000+0000". Every 'Z' in the string is replaced.
            val fixedDate = date.replace("Z", "+0000")
            simpleDateFormat.parse(fixedDate)
        } catch (e: ParseException) {
            SCRATCHLogger.d("ReservationDateFormattingService", "Unable to parse date $date")
            // Unparseable input yields null instead of throwing; only ParseException is caught.
            null
        }
    }

    private fun getLocale(): Locale {
        return LocaleUtil.getLocale(languageService.getLanguage())
    }
}
