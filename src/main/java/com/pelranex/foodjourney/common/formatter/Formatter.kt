package com.pelranex.foodjourney.common.formatter

interface Formatter {

    /**
     * Formats a time duration in minutes to a human-readable string.
     * @param timeInMinutes The duration in minutes.
     * @return A formatted string representing the time in hours and minutes.
     */
    fun format(timeInMinutes: Int): String

    /**
     * Both dates are parsed as ISO calendar dates, and the result is one localized "until" string.
     */
    fun formatDateRange(startDate: String, endDate: String): String

}
