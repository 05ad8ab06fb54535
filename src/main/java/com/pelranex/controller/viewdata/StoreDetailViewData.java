/*
 * Gathers a store's regular, delivery and pick-up schedules, its groups of offered services, and a
 * boolean store-type flag.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;
import java.util.List;

public interface StoreDetailViewData extends Serializable {
    StoreScheduleViewData getStoreSchedule();

    StoreScheduleViewData getDeliverySchedule();

    StoreScheduleViewData getPickUpSchedule();

    List<StoreOfferedServicesGroupViewData> getOfferedServices();

    boolean isRachelleBeryStore();
}
