/*
 * Describes the four properties of OnlineOrderTimeSlotImpl to the model base class. Each property
 * names its key, its getter and setter, and its value type, and the constructor hands the whole
 * set to the base class.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.Coordinates;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.timeslots.TimeSlot;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OnlineOrderTimeSlotMeta extends SCRATCHBaseModelMeta<OnlineOrderTimeSlotImpl> {
    public final static SCRATCHModelProperty<StoreDetailOverture> store = new SCRATCHModelProperty<>("store", "getStore", "setStore", StoreDetailOverture.class);
    /**
     * The list properties pass the raw List.class because generic types are erased at runtime; the
     * TimeSlot element type lives only in the declared type parameter.
     */
    public final static SCRATCHModelProperty<List<TimeSlot>> deliveries = new SCRATCHModelProperty<>("deliveries", "getDeliveries", "setDeliveries", List.class);
    public final static SCRATCHModelProperty<List<TimeSlot>> pickUps = new SCRATCHModelProperty<>("pickUps", "getPickUps", "setPickUps", List.class);

    public final static SCRATCHModelProperty<Coordinates> userPosition = new SCRATCHModelProperty<Coordinates>("userPosition", "getUserPosition", "setUserPosition", Coordinates.class);

    /**
     * This list fixes the order in which the base class receives the properties. It is
     * unmodifiable and shared by every instance.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            store,
            deliveries,
            pickUps,
            userPosition
    ));

    /**
     * Both flags go straight to the base class, together with propertyFields.
     */
    public OnlineOrderTimeSlotMeta(OnlineOrderTimeSlotImpl owner, boolean enableValidation, boolean relaxedError) {
        super(owner, enableValidation, relaxedError, propertyFields);
    }
}
