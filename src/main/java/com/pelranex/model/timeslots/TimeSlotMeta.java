/*
 * Describes the properties of TimeSlotImpl and HourImpl for the base model meta class. Each
 * constant pairs a property name with its accessor name, setter name and value type. The ordered
 * list of those constants goes to the base constructor together with the two check flags.
 */
package com.pelranex.model.timeslots;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TimeSlotMeta extends SCRATCHBaseModelMeta<com.pelranex.model.timeslots.TimeSlotImpl> {
    /**
     * The three strings repeat the property name, accessor name and setter name shown in
     * TimeSlotImpl; they are plain strings, so renaming a method does not update them.
     */
    public static final SCRATCHModelProperty<String> date = new SCRATCHModelProperty<>("date", "date", "setDate", String.class);

    /**
     * Primitive boolean properties are described with Boolean.class.
     */
    public static final SCRATCHModelProperty<Boolean> isSelectable = new SCRATCHModelProperty<>("isSelectable", "isSelectable", "setIsSelectable", Boolean.class);

    public static final SCRATCHModelProperty<Boolean> isSelected = new SCRATCHModelProperty<>("isSelected", "isSelected", "setIsSelected", Boolean.class);

    /**
     * Typed with the raw List.class, so the Hour element type is not part of the descriptor.
     */
    public static final SCRATCHModelProperty<List<com.pelranex.model.timeslots.TimeSlot.Hour>> slots = new SCRATCHModelProperty<>("slots", "slots", "setSlots", List.class);

    public static final SCRATCHModelProperty<Boolean> isInCurrentPeriod = new SCRATCHModelProperty<>("isInCurrentPeriod", "isInCurrentPeriod", "setIsInCurrentPeriod", Boolean.class);

    /**
     * The order follows TimeSlotImpl's field order and the mapper's keys, and the list cannot be
     * modified.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(date, isSelectable, isSelected, slots, isInCurrentPeriod));

    public TimeSlotMeta(com.pelranex.model.timeslots.TimeSlotImpl instance, boolean enableNonnullChecks, boolean enableNullableChecks) {
        super(instance, enableNonnullChecks, enableNullableChecks, propertyFields);

    }

    /**
     * Applies the same scheme to the four properties of HourImpl.
     */
    public static class HourMeta extends SCRATCHBaseModelMeta<com.pelranex.model.timeslots.TimeSlotImpl.HourImpl> {
        public static final SCRATCHModelProperty<String> startTime = new SCRATCHModelProperty<>("startTime", "startTime", "setStartTime", String.class);

        public static final SCRATCHModelProperty<String> endTime = new SCRATCHModelProperty<>("endTime", "endTime", "setEndTime", String.class);

        public static final SCRATCHModelProperty<Boolean> isSelectable = new SCRATCHModelProperty<>("isSelectable", "isSelectable", "setIsSelectable", Boolean.class);

        public static final SCRATCHModelProperty<Boolean> isSelected = new SCRATCHModelProperty<>("isSelected", "isSelected", "setIsSelected", Boolean.class);

        /**
         * Read-only list in HourImpl's field order.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(startTime, endTime, isSelectable, isSelected));

        public HourMeta(com.pelranex.model.timeslots.TimeSlotImpl.HourImpl instance, boolean enableNonnullChecks, boolean enableNullableChecks) {
            super(instance, enableNonnullChecks, enableNullableChecks, propertyFields);

        }

    }
}
