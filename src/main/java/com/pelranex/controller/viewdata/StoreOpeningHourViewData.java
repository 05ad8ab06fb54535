/*
 * Gives one day's name with its opening time ranges and whether that day is today.
 */
package com.pelranex.controller.viewdata;

import java.util.List;

public interface StoreOpeningHourViewData {
    String getDay();

    List<StoreOpeningTimeViewData> getHours();

    boolean isToday();
}
