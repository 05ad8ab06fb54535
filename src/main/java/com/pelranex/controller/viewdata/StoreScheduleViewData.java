/*
 * Combines the per-day opening hours with the list of dated exceptions.
 */
package com.pelranex.controller.viewdata;

import java.util.List;

public interface StoreScheduleViewData {
    List<StoreOpeningHourViewData> getOpeningHours();

    List<StoreOpeningHourExceptionViewData> getOpeningHourExceptions();
}
