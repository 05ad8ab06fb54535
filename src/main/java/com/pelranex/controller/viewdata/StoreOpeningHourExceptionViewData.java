/*
 * Gives one exception date with its opening time and whether that date is today.
 */
package com.pelranex.controller.viewdata;

public interface StoreOpeningHourExceptionViewData {
    String getDate();

    StoreOpeningTimeViewData getHours();

    boolean isToday();
}
