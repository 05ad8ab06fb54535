/*
 * Formats reservation dates as GMT strings and parses them back; both parse methods may return
 * null, while formatting is declared non-null.
 */
package com.pelranex.service;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ReservationDateFormattingService {

    @Nonnull
    String formatGMTReservationDate(Date date);

    @Nullable
    Date parseDate(String gmtReservationDate, String format);

    @Nullable
    Date parseGTMDate(String value);
}
