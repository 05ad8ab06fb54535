/*
 * Adapts one schedule into view data for its weekly hours and its dated exceptions. The isService
 * flag is passed to every child, so service schedules label empty slots as not available.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.controller.viewdata.StoreOpeningHourExceptionViewData;
import com.pelranex.controller.viewdata.StoreOpeningHourViewData;
import com.pelranex.controller.viewdata.StoreScheduleViewData;
import com.pelranex.model.overture.StoreDetailOverture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for {@link StoreDetailOverture.StoreSchedule}
 * - Formats data
 * - Represents UI interface necessities
 */
public class StoreScheduleViewDataImplOverture implements StoreScheduleViewData, Serializable {

    private final StoreDetailOverture.StoreSchedule storeSchedule;
    private final boolean isService;

    public StoreScheduleViewDataImplOverture(StoreDetailOverture.StoreSchedule storeSchedule, boolean isService) {
        this.storeSchedule = storeSchedule;
        this.isService = isService;
    }

    @Override
    public List<StoreOpeningHourViewData> getOpeningHours() {
        if (storeSchedule != null) {
            List<StoreOpeningHourViewData> list = new ArrayList<>();
            // Weekday order follows the model's list, and each entry is rewrapped on every call.
            for (StoreDetailOverture.OpeningHour openingHour : storeSchedule.openingHours()) {
                list.add(new StoreOpeningHourViewDataImplOverture(openingHour, isService));
            }
            return list;
        }
        return null;
    }

    @Override
    public List<StoreOpeningHourExceptionViewData> getOpeningHourExceptions() {
        if (storeSchedule != null) {
            // The raw list lets Collections.sort and the later cast compile; it only ever holds
            // exception adapters.
            List list = new ArrayList<>();
            for (StoreDetailOverture.OpeningHourException exception : storeSchedule.openingHourExceptions()) {
                StoreOpeningHourExceptionViewDataImplOverture storeOpeningHourExceptionViewDataImplOverture =
                        new StoreOpeningHourExceptionViewDataImplOverture(exception, isService);
                // Exceptions that the inherited shouldBeDisplayed rejects are dropped before
                // sorting.
                if (storeOpeningHourExceptionViewDataImplOverture.shouldBeDisplayed()) {
                    list.add(storeOpeningHourExceptionViewDataImplOverture);
                }
            }
            // Sorts by the elements' natural order, so the exception adapters must be Comparable.
            Collections.sort(list);
            return SCRATCHCollectionUtils.castToSuperType(list, StoreOpeningHourExceptionViewData.class);
        }
        // A null schedule yields null, not an empty list, in both getters.
        return null;
    }
}
