/*
 * Adapts one dated opening-hour exception, passing its raw start and end strings and their date
 * pattern to the inherited exception view data. The hours entry it builds carries a null time when
 * the exception is closed. That entry then reads as closed, or as not available for a service
 * schedule.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl;
import com.pelranex.model.overture.StoreDetailOverture;

import java.io.Serializable;

public class StoreOpeningHourExceptionViewDataImplOverture extends StoreOpeningHourExceptionViewDataImpl implements Serializable {

    private final StoreDetailOverture.OpeningHourException openingHourException;
    private final boolean             isService;

    public StoreOpeningHourExceptionViewDataImplOverture(StoreDetailOverture.OpeningHourException openingHourException, boolean isService) {
        this.openingHourException = openingHourException;
        this.isService = isService;
    }

    @Override
    public StoreOpeningTimeViewData getHours() {
        if (openingHourException != null) {
            // The false flag means a closed exception is never shown as open all day.
            return new StoreOpeningTimeViewDataImplOverture(openingHourException.isClosed() ? null : openingHourException.openingTime(), false, isService);
        }
        return null;
    }

    @Override
    public String stringDateFormat() {
        // Pattern for the raw start and end strings, with seven fractional-second digits and a
        // numeric zone offset.
        return "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
    }

    @Override
    public String getStartStringDate() {
        if (openingHourException != null) {
            return openingHourException.startDate();
        }
        return null;
    }

    @Override
    public String getEndStringDate() {
        if (openingHourException != null) {
            return openingHourException.endDate();
        }
        return null;
    }
}
