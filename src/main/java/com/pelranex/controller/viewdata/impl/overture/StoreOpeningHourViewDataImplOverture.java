/*
 * Adapts one weekday entry of a schedule. Day naming and today detection are delegated to the
 * inherited helpers. Its opening times become time view data that share the schedule's isService
 * flag.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.StoreOpeningHourViewData;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl;
import com.pelranex.model.overture.StoreDetailOverture;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for {@link StoreDetailOverture.OpeningHour}
 * - Formats data
 * - Represents UI interface necessities
 */
public class StoreOpeningHourViewDataImplOverture extends StoreOpeningHourViewDataImpl implements StoreOpeningHourViewData {

    private final StoreDetailOverture.OpeningHour openingHour;
    private final boolean isService;

    public StoreOpeningHourViewDataImplOverture(StoreDetailOverture.OpeningHour openingHour, boolean isService) {
        this.openingHour = openingHour;
        this.isService = isService;
    }

    @Override
    public String getDay() {
        if (openingHour != null) {
            return getDay(openingHour.day());
        }
        return null;
    }

    @Override
    public boolean isToday() {
        if (openingHour != null && openingHour.day() != null) {
            return isToday(openingHour.day());
        }
        return false;
    }

    @Override
    public List<StoreOpeningTimeViewData> getHours() {
        if (openingHour != null) {
            List<StoreOpeningTimeViewData> hoursList = new ArrayList<>();
            // Open all day wins over any listed times and yields a single entry flagged as all
            // day.
            if (openingHour.isOpenedAllDay()) {
                hoursList.add(new StoreOpeningTimeViewDataImplOverture(null, true, isService));
            } else if (openingHour.openingTimes() != null) {
                // Closed yields one entry with a null time, shown as closed or not available, and
                // the listed times are ignored; otherwise there is one entry per listed time, in
                // list order.
                if (!openingHour.isClosed()) {
                    for (StoreDetailOverture.OpeningTime openingTime : openingHour.openingTimes()) {
                        hoursList.add(new StoreOpeningTimeViewDataImplOverture(openingTime, false, isService));
                    }
                } else {
                    hoursList.add(new StoreOpeningTimeViewDataImplOverture(null, false, isService));
                }
            }
            return hoursList;
        }
        // A null weekday entry gives null rather than an empty list.
        return null;
    }
}
