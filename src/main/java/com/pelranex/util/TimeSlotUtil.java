/*
 * Formats time-slot text for display: a full localized date, then a caller-given separator, then a
 * start-to-end hour range filled into a localized template. Times are parsed with the supplied
 * DateFormatter. Any part whose time cannot be parsed becomes an empty string instead of failing.
 */
package com.pelranex.util;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.DateFormatter;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class TimeSlotUtil {
    @Nullable
    public static String formatTime(@Nullable String time) {
        if (SCRATCHStringUtils.isNotEmpty(time)) {
            String[] timeArray = time.split(":");

            if (timeArray.length >= 2) {
                return timeArray[0] + ":" + timeArray[1];
            }
        }

        return null;
    }

    @Nonnull
    public static String formatTimeSlot(LocalizedStringSource localizedStringSource, ApplicationContext applicationContext, String startTime, String endTime, DateFormatter dateFormatter, String separator) {
        StringBuilder timeSlotTextBuilder = new StringBuilder();
        timeSlotTextBuilder.append(formatTimeSlotDate(applicationContext, startTime, dateFormatter));
        timeSlotTextBuilder.append(separator);
        timeSlotTextBuilder.append(formatTimeSlotHour(localizedStringSource, LocalizedString.CHECKOUT_REVIEW_TIME_SLOT_TEXT, startTime, endTime, dateFormatter));

        return timeSlotTextBuilder.toString();
    }

    @Nonnull
    public static String formatTimeSlotDate(ApplicationContext applicationContext, String time, DateFormatter dateFormatter) {
        // Locale.Builder throws if the culture string is not a well-formed language tag.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, new Locale.Builder().setLanguageTag(CultureHelper.languageToCulture(applicationContext.getLanguage())).build());
        Date date = dateFormatter.parseDate(time);
        if (date == null) {
            return "";
        }
        return SCRATCHStringUtils.capitalize(dateFormat.format(date));
    }

    @Nonnull
    private static String formatTimeSlotHour(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull LocalizedString timeText, @Nonnull String startTime, @Nonnull String endTime, @Nonnull DateFormatter dateFormatter) {
        Date parsedStartTime = dateFormatter.parseDate(startTime);
        Date parsedEndTime = dateFormatter.parseDate(endTime);
        if (parsedStartTime != null && parsedEndTime != null) {
            return localizedStringSource.get(timeText,
                                             dateFormatter.formatDate(parsedStartTime, "HH:mm"),
                                             dateFormatter.formatDate(parsedEndTime, "HH:mm"));
        }
        return "";
    }

}
