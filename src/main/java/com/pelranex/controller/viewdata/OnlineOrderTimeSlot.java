/*
 * Serializable bundle of a store, delivery and pick-up time slot lists, and the user's
 * coordinates.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.model.Coordinates;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.timeslots.TimeSlot;

import java.io.Serializable;
import java.util.List;

public interface OnlineOrderTimeSlot extends Serializable{
    StoreDetailOverture getStore();
    List<TimeSlot> getDeliveries();
    List<TimeSlot> getPickUps();
    Coordinates getUserPosition();
}
