/*
 * Renders one opening-time slot as display text. The three transient collaborators are set by the
 * matching injector and are not serialized, so getTimeRange needs injection first, including after
 * deserialization. A slot with a time is normalized into HH:mm:ss from either a "1."-prefixed
 * string or an ISO-8601 duration, then parsed and reformatted for the current language. A slot
 * without a time becomes a localized open 24 hours, not available or closed label.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreOpeningTimeViewDataImplOverture extends InjectableViewData implements StoreOpeningTimeViewData, Serializable {

    private static final String             TIME_INPUT_FORMAT_PRE_PLATFORM_UPGRADE     = "HH:mm:ss";
    // ISO-8601 duration, e.g. "PT8H30M"
    private static final Pattern            TIME_INPUT_PATTERN_POST_PLATFORM_UPGRADE   = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", Pattern.CASE_INSENSITIVE);

    transient DateFormatter                 dateFormatter;
    transient ApplicationContext            applicationContext;
    transient LocalizedStringSource         localizedStringSource;

    @Nullable
    private final StoreDetailOverture.OpeningTime openingTime;
    private final boolean openedAllDay;
    private final boolean isService;

    StoreOpeningTimeViewDataImplOverture(@Nullable StoreDetailOverture.OpeningTime openingTime, boolean openedAllDay, boolean isService) {
        this.openingTime = openingTime;
        this.openedAllDay = openedAllDay;
        this.isService = isService;
    }

    @Override
    public boolean isClosed() {
        // Only store hours can be closed: a service slot with no time reads as not available
        // instead.
        return openingTime == null && !openedAllDay && !isService;
    }

    @Override
    public String getTimeRange() {
        if (openingTime != null) {
            // A slot missing either its begin or end time falls through to the null at the end.
            if (openingTime.beginingTime() != null && openingTime.endingTime() != null) {
                // English gets 12-hour time with a marker, such as 08:30 PM; other languages get
                // 24-hour time, such as 20:30.
                String timeFormat = applicationContext.getLanguage().equals("en") ? "hh:mm a" : "HH:mm";
                String formattedBeginTime = getFormattedTime(openingTime.beginingTime(), timeFormat);
                String formattedEndTime = getFormattedTime(openingTime.endingTime(), timeFormat);
                // If either end fails to format, the whole range is null rather than half a range.
                return formattedBeginTime != null && formattedEndTime != null ? formattedBeginTime + " - " + formattedEndTime : null;
            }
        } else {
            // All day is checked before the service flag, so an all-day service slot shows open 24
            // hours.
            if (openedAllDay) {
                return localizedStringSource.get(LocalizedString.STORE_DETAIL_OPEN_24HRS);
            } else if(isService) {
                return localizedStringSource.get(LocalizedString.STORE_DETAIL_SCHEDULE_NOT_AVAILABLE);
            } else {
                return localizedStringSource.get(LocalizedString.STORE_DETAIL_SCHEDULE_CLOSED);
            }
        }

        return null;
    }

    @Nullable
    private String getFormattedTime(@Nonnull String time, @Nonnull String format) {
        String date = getDate(time);
        Date parsedTime = dateFormatter.parseTime(date, TIME_INPUT_FORMAT_PRE_PLATFORM_UPGRADE);

        if (parsedTime != null) {
            return dateFormatter.formatDate(parsedTime, format);
        }

        return null;
    }

    private String getDate(String date) {
        if (date != null) {
            if (isOldFormat(date)) {
                // Drops the two-character prefix, so "1.08:30:00" becomes "08:30:00".
                return date.substring(2);
            } else {
                Matcher matcher = TIME_INPUT_PATTERN_POST_PLATFORM_UPGRADE.matcher(date);
                if (matcher.matches()) {
                    // Only hours and minutes are kept, and days, seconds and sign are dropped;
                    // "PT8H30M" gives "8:30:00" and "PT12H" gives "12:00:00".
                    return SCRATCHStringUtils.defaultString(matcher.group(4), "00") + ":" + SCRATCHStringUtils.defaultString(matcher.group(5), "00") + ":00";
                }
            }
        }
        // A string in neither form is returned unchanged, and the parser decides whether it
        // accepts it.
        return date;
    }

    private boolean isOldFormat(String date) {
        return date.startsWith("1.");
    }
}
