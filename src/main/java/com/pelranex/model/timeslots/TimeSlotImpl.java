/*
 * Mutable implementation of the time slot and its hour entry, with setters, value-based equality,
 * copying and fluent builders. A builder wraps one instance and returns that same instance from
 * build, so the builder and the result share state. Copying goes through copyFrom, which assigns
 * each scalar as is and rebuilds the hour list, so the copy owns its list and its hour objects.
 * HourImpl follows the same pattern for its four fields, and every copied hour becomes an
 * HourImpl.
 */
package com.pelranex.model.timeslots;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class TimeSlotImpl extends com.pelranex.model.timeslots.TimeSlot implements com.dralanor.scratch.model.SCRATCHMutableCopyable<com.pelranex.model.timeslots.TimeSlot> {
    /**
     * Fields have package visibility and no checks, so any value is accepted, including a null
     * date or null slots.
     */
    String date;

    boolean isSelectable;

    boolean isSelected;

    List<com.pelranex.model.timeslots.TimeSlot.Hour> slots;

    boolean isInCurrentPeriod;

    public TimeSlotImpl() {
        super();
    }

    /**
     * Copy constructor that delegates to copyFrom, so the hour list is deep-copied; original must
     * not be null.
     */
    public TimeSlotImpl(com.pelranex.model.timeslots.TimeSlot original) {
        this();

        copyFrom(original);
    }

    @Override
    public String date() {
        return this.date;
    }

    @Override
    public boolean isSelectable() {
        return this.isSelectable;
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public List<com.pelranex.model.timeslots.TimeSlot.Hour> slots() {
        return this.slots;
    }

    @Override
    public boolean isInCurrentPeriod() {
        return this.isInCurrentPeriod;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Stores the given list by reference without copying it, so later changes to that list show
     * through this object.
     */
    public void setSlots(List<com.pelranex.model.timeslots.TimeSlot.Hour> slots) {
        this.slots = slots;
    }

    public void setIsInCurrentPeriod(boolean isInCurrentPeriod) {
        this.isInCurrentPeriod = isInCurrentPeriod;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact class, so a TimeSlotImpl never equals a subclass instance or another
        // TimeSlot implementation, even when the values match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        com.pelranex.model.timeslots.TimeSlot cast = (com.pelranex.model.timeslots.TimeSlot) obj;

        if (date() != null ? !date().equals(cast.date()) : cast.date() != null) {
            return false;
        }
        if (isSelectable() != cast.isSelectable()) {
            return false;
        }
        if (isSelected() != cast.isSelected()) {
            return false;
        }
        // Hour lists compare with List.equals, which depends on order and on each hour's equals; a
        // null list equals only a null list.
        if (slots() != null ? !slots().equals(cast.slots()) : cast.slots() != null) {
            return false;
        }
        return isInCurrentPeriod() == cast.isInCurrentPeriod();
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using the multiply-by-31 scheme. For
        // example, with a null date, null slots and only isSelectable true, the running value goes
        // 0, 1, 31, 961 and ends at 29791.
        int result = date() != null ? date().hashCode() : 0;
        result = 31 * result + (isSelectable() ? 1 : 0);
        result = 31 * result + (isSelected() ? 1 : 0);
        result = 31 * result + (slots() != null ? slots().hashCode() : 0);
        result = 31 * result + (isInCurrentPeriod() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, not through the accessors that equals and hashCode use.
        final StringBuilder sb = new StringBuilder("TimeSlot{");
        sb.append("date=").append(date);
        sb.append(", isSelectable=").append(isSelectable);
        sb.append(", isSelected=").append(isSelected);
        sb.append(", slots=").append(slots);
        sb.append(", isInCurrentPeriod=").append(isInCurrentPeriod);
        sb.append("}");
        return sb.toString();
    }

    @Nonnull
    public com.pelranex.model.timeslots.TimeSlot validateNonnull() {
        // No field is checked, so the error list stays empty and this method always returns this.
        List<String> errors = new ArrayList<>();

        if (errors.isEmpty()) {
            return this;
        } else {
            throw new SCRATCHModelNullFieldException(("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", ")));
        }
    }

    @Nonnull
    @Override
    public com.pelranex.model.timeslots.TimeSlotImpl newCopy() {
        // Returns an independent copy made through the copy constructor; changing its hour list or
        // its hours leaves this object untouched.
        return new com.pelranex.model.timeslots.TimeSlotImpl(this);
    }

    /**
     * A null list stays null and null elements stay null. Every other hour is copied into a new
     * HourImpl whatever its original type, and the result is a new mutable ArrayList even when the
     * source list was unmodifiable.
     */
    private List<com.pelranex.model.timeslots.TimeSlot.Hour> deepCopyHourList(List<com.pelranex.model.timeslots.TimeSlot.Hour> source) {
        if (source == null) {
            return null;
        }
        List<com.pelranex.model.timeslots.TimeSlot.Hour> copy = new ArrayList<>();
        for (com.pelranex.model.timeslots.TimeSlot.Hour element : source) {
            copy.add(element == null ? null : new com.pelranex.model.timeslots.TimeSlotImpl.HourImpl(element));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull com.pelranex.model.timeslots.TimeSlot original) {
        // The date is an immutable string and the flags are primitives, so plain assignment is
        // enough; only the hour list needs a deep copy.
        this.date = original.date();
        this.isSelectable = original.isSelectable();
        this.isSelected = original.isSelected();
        this.slots = deepCopyHourList(original.slots());
        this.isInCurrentPeriod = original.isInCurrentPeriod();
    }

    @Nonnull
    public static com.pelranex.model.timeslots.TimeSlotImpl.Builder builder() {
        return new com.pelranex.model.timeslots.TimeSlotImpl.Builder();
    }

    @Nonnull
    public static com.pelranex.model.timeslots.TimeSlotImpl.Builder builder(@Nonnull com.pelranex.model.timeslots.TimeSlot original) {
        return new com.pelranex.model.timeslots.TimeSlotImpl.Builder(original);
    }

    public com.pelranex.model.timeslots.TimeSlotImpl applyDefaults() {
        // Sets nothing and returns this, so build hands back the builder's own instance.
        return this;
    }

    public static class Builder {
        /**
         * The one object that every setter call mutates. Build also returns this object, so calls
         * made after build still change it.
         */
        private final com.pelranex.model.timeslots.TimeSlotImpl instance;

        public Builder() {
            instance = new com.pelranex.model.timeslots.TimeSlotImpl();
        }

        public Builder(@Nonnull com.pelranex.model.timeslots.TimeSlot original) {
            instance = new com.pelranex.model.timeslots.TimeSlotImpl(original);
        }

        public com.pelranex.model.timeslots.TimeSlotImpl.Builder date(String date) {
            instance.setDate(date);
            return this;
        }

        public com.pelranex.model.timeslots.TimeSlotImpl.Builder isSelectable(boolean isSelectable) {
            instance.setIsSelectable(isSelectable);
            return this;
        }

        public com.pelranex.model.timeslots.TimeSlotImpl.Builder isSelected(boolean isSelected) {
            instance.setIsSelected(isSelected);
            return this;
        }

        /**
         * Stores the list by reference, like setSlots.
         */
        public com.pelranex.model.timeslots.TimeSlotImpl.Builder slots(List<com.pelranex.model.timeslots.TimeSlot.Hour> slots) {
            instance.setSlots(slots);
            return this;
        }

        public com.pelranex.model.timeslots.TimeSlotImpl.Builder addSlotsElement(@Nonnull com.pelranex.model.timeslots.TimeSlot.Hour element) {
            // Builds a fresh list on each call instead of appending in place, so a list set
            // earlier is never modified, even an unmodifiable one. For example, adding A and then
            // B to null slots gives [A] and then a new list [A, B].
            List<com.pelranex.model.timeslots.TimeSlot.Hour> list = new ArrayList<>();
            if (instance.slots() != null) {
                list.addAll(instance.slots());
            }
            list.add(element);
            instance.setSlots(list);
            return this;
        }

        public com.pelranex.model.timeslots.TimeSlotImpl.Builder isInCurrentPeriod(boolean isInCurrentPeriod) {
            instance.setIsInCurrentPeriod(isInCurrentPeriod);
            return this;
        }

        @Nonnull
        public com.pelranex.model.timeslots.TimeSlotImpl build() {
            // Returns the wrapped instance itself, not a copy.
            return instance.applyDefaults();
        }
    }

    /**
     * Hour entry with start and end text and its own selectable and selected flags; it follows the
     * copy, equality and builder pattern of TimeSlotImpl.
     */
    public static class HourImpl implements com.pelranex.model.timeslots.TimeSlot.Hour, com.dralanor.scratch.model.SCRATCHMutableCopyable<com.pelranex.model.timeslots.TimeSlot.Hour> {
        String startTime;

        String endTime;

        boolean isSelectable;

        boolean isSelected;

        public HourImpl() {
            super();
        }

        /**
         * Copy constructor; all four fields are strings or primitives, so plain assignment in
         * copyFrom already gives an independent copy.
         */
        public HourImpl(com.pelranex.model.timeslots.TimeSlot.Hour original) {
            this();

            copyFrom(original);
        }

        @Override
        public String startTime() {
            return this.startTime;
        }

        @Override
        public String endTime() {
            return this.endTime;
        }

        @Override
        public boolean isSelectable() {
            return this.isSelectable;
        }

        @Override
        public boolean isSelected() {
            return this.isSelected;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsSelectable(boolean isSelectable) {
            this.isSelectable = isSelectable;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares the exact class, as TimeSlotImpl does, so an hour equals only another hour
            // of the same class.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            com.pelranex.model.timeslots.TimeSlot.Hour cast = (com.pelranex.model.timeslots.TimeSlot.Hour) obj;

            if (startTime() != null ? !startTime().equals(cast.startTime()) : cast.startTime() != null) {
                return false;
            }
            if (endTime() != null ? !endTime().equals(cast.endTime()) : cast.endTime() != null) {
                return false;
            }
            if (isSelectable() != cast.isSelectable()) {
                return false;
            }
            return isSelected() == cast.isSelected();
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based scheme over four fields. With both times null and only
            // isSelected true, the steps give 0, 0, 0 and then 1.
            int result = startTime() != null ? startTime().hashCode() : 0;
            result = 31 * result + (endTime() != null ? endTime().hashCode() : 0);
            result = 31 * result + (isSelectable() ? 1 : 0);
            result = 31 * result + (isSelected() ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Hour{");
            sb.append("startTime=").append(startTime);
            sb.append(", endTime=").append(endTime);
            sb.append(", isSelectable=").append(isSelectable);
            sb.append(", isSelected=").append(isSelected);
            sb.append("}");
            return sb.toString();
        }

        @Nonnull
        public com.pelranex.model.timeslots.TimeSlot.Hour validateNonnull() {
            // No field is checked, so this method always returns this.
            List<String> errors = new ArrayList<>();

            if (errors.isEmpty()) {
                return this;
            } else {
                throw new SCRATCHModelNullFieldException(("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", ")));
            }
        }

        @Nonnull
        @Override
        public com.pelranex.model.timeslots.TimeSlotImpl.HourImpl newCopy() {
            // Independent copy made through the copy constructor.
            return new com.pelranex.model.timeslots.TimeSlotImpl.HourImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull com.pelranex.model.timeslots.TimeSlot.Hour original) {
            this.startTime = original.startTime();
            this.endTime = original.endTime();
            this.isSelectable = original.isSelectable();
            this.isSelected = original.isSelected();
        }

        @Nonnull
        public static com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder builder() {
            return new com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder();
        }

        @Nonnull
        public static com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder builder(@Nonnull com.pelranex.model.timeslots.TimeSlot.Hour original) {
            // Starts from a copy of original, leaving original unchanged.
            return new com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder(original);
        }

        public com.pelranex.model.timeslots.TimeSlotImpl.HourImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            /**
             * Wrapped instance shared with the result of build, so later builder calls still
             * change that result.
             */
            private final com.pelranex.model.timeslots.TimeSlotImpl.HourImpl instance;

            public Builder() {
                instance = new com.pelranex.model.timeslots.TimeSlotImpl.HourImpl();
            }

            public Builder(@Nonnull com.pelranex.model.timeslots.TimeSlot.Hour original) {
                instance = new com.pelranex.model.timeslots.TimeSlotImpl.HourImpl(original);
            }

            public com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder startTime(String startTime) {
                instance.setStartTime(startTime);
                return this;
            }

            public com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder endTime(String endTime) {
                instance.setEndTime(endTime);
                return this;
            }

            public com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder isSelectable(boolean isSelectable) {
                instance.setIsSelectable(isSelectable);
                return this;
            }

            public com.pelranex.model.timeslots.TimeSlotImpl.HourImpl.Builder isSelected(boolean isSelected) {
                instance.setIsSelected(isSelected);
                return this;
            }

            @Nonnull
            public com.pelranex.model.timeslots.TimeSlotImpl.HourImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
