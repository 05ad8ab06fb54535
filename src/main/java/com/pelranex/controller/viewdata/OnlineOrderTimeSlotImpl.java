/*
 * Mutable implementation of OnlineOrderTimeSlot with value equality, a builder and deep copying.
 * Setters and builder calls keep references exactly as given. copyFrom, the copy constructor,
 * newCopy and builder(source) rebuild the store, each time slot and the position through their
 * Impl copy constructors, so a copy does not share those objects or lists with its source. No
 * field is required: validateNonnull and applyDefaults both return the instance unchanged.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Coordinates;
import com.pelranex.model.CoordinatesImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.overture.StoreDetailOvertureImpl;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.model.timeslots.TimeSlotImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

public class OnlineOrderTimeSlotImpl implements OnlineOrderTimeSlot, SCRATCHMutableCopyable<OnlineOrderTimeSlot> {
    /**
     * Package-private and unchecked, so any field may be null; equals, hashCode and copyFrom all
     * handle null.
     */
    StoreDetailOverture store;
    List<TimeSlot> deliveries;
    List<TimeSlot> pickUps;
    Coordinates userPosition;
    @Nonnull
    public static OnlineOrderTimeSlotImpl.Builder builder() {
        return new OnlineOrderTimeSlotImpl.Builder();
    }

    @Nonnull
    public static OnlineOrderTimeSlotImpl.Builder builder(@Nonnull OnlineOrderTimeSlot onlineOrderTimeSlot) {
        return new OnlineOrderTimeSlotImpl.Builder(onlineOrderTimeSlot);
    }

    public StoreDetailOverture getStore() {
        return this.store;
    }

    public List<TimeSlot> getDeliveries() {
        return this.deliveries;
    }

    public List<TimeSlot> getPickUps() {
        return this.pickUps;
    }

    public Coordinates getUserPosition() {
        return this.userPosition;
    }

    /**
     * Stores the given reference without copying, unlike copyFrom.
     */
    public void setStore(StoreDetailOverture store) {
        this.store = store;
    }

    public void setDeliveries(List<TimeSlot> deliveries) {
        this.deliveries = deliveries;
    }

    public void setPickUps(List<TimeSlot> pickUps) {
        this.pickUps = pickUps;
    }

    public void setUserPosition(Coordinates userPosition) {
        this.userPosition = userPosition;
    }

    /**
     * Requires the exact same runtime class, so another OnlineOrderTimeSlot implementation holding
     * equal values is not equal. Each field is compared null-safely and two nulls count as equal.
     * Lists are compared by List.equals, so slot order matters.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            OnlineOrderTimeSlot that = (OnlineOrderTimeSlot)o;
            if (this.getStore() != null) {
                if (!this.getStore().equals(that.getStore())) {
                    return false;
                }
            } else if (that.getStore() != null) {
                return false;
            }
            if (this.getDeliveries() != null) {
                if (!this.getDeliveries().equals(that.getDeliveries())) {
                    return false;
                }
            } else if (that.getDeliveries() != null) {
                return false;
            }
            if (this.getPickUps() != null) {
                if (!this.getPickUps().equals(that.getPickUps())) {
                    return false;
                }
            } else if (that.getPickUps() != null) {
                return false;
            }
            if (this.getUserPosition() != null) {
                if (!this.getUserPosition().equals(that.getUserPosition())) {
                    return false;
                }
            } else if (that.getUserPosition() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Combines the four field hashes with multiplier 31 and counts null as 0, which matches
     * equals. With only a store of hash h set, the result is h times 29791, that is, 31 cubed.
     */
    public int hashCode() {
        int result = this.getStore() != null ? this.getStore().hashCode() : 0;
        result = 31 * result + (this.getDeliveries() != null ? this.getDeliveries().hashCode() : 0);
        result = 31 * result + (this.getPickUps() != null ? this.getPickUps().hashCode() : 0);
        result = 31 * result + (this.getUserPosition() != null ? this.getUserPosition().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "OnlineOrderTimeSlot{store=" + this.store + ", deliveries=" + this.deliveries + ", pickUps=" + this.pickUps + ", userPosition=" + this.userPosition + '}';
    }

    @Nonnull
    public OnlineOrderTimeSlot validateNonnull() {
        // No field is listed as required, so this list stays empty and the method returns this
        // without throwing.
        List<String> nullRequiredFields = new ArrayList();
        if (!nullRequiredFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullRequiredFields, ", "));
        } else {
            return this;
        }
    }

    @Nonnull
    public OnlineOrderTimeSlotImpl newCopy() {
        return new OnlineOrderTimeSlotImpl(this);
    }

    /**
     * Returns null for a null list. Otherwise it builds a new ArrayList in the same order, wraps
     * each element in a new TimeSlotImpl and keeps null elements as null, so [a, null] becomes
     * [copy of a, null].
     */
    private List<TimeSlot> deepCopyjava_util_List_com_pelranex_model_timeslots_TimeSlot_(List<TimeSlot> list) {
        if (list == null) {
            return null;
        } else {
            List<TimeSlot> copy = new ArrayList();
            Iterator<TimeSlot> iterator = list.iterator();

            while(iterator.hasNext()) {
                TimeSlot element = iterator.next();
                copy.add(element == null ? null : new TimeSlotImpl(element));
            }

            return copy;
        }
    }

    public void copyFrom(@Nonnull OnlineOrderTimeSlot copyInstance) {
        // Overwrites all four fields. The store and position become Impl instances even when the
        // source used other implementations, and null stays null.
        this.store = copyInstance.getStore() == null ? null : new StoreDetailOvertureImpl(copyInstance.getStore());
        this.deliveries = this.deepCopyjava_util_List_com_pelranex_model_timeslots_TimeSlot_(copyInstance.getDeliveries());
        this.pickUps = this.deepCopyjava_util_List_com_pelranex_model_timeslots_TimeSlot_(copyInstance.getPickUps());
        this.userPosition = copyInstance.getUserPosition() == null ? null : new CoordinatesImpl(copyInstance.getUserPosition());
    }

    public OnlineOrderTimeSlotImpl(OnlineOrderTimeSlot copyInstance) {
        // Runs the empty constructor first, then copyFrom fills every field.
        this();
        this.copyFrom(copyInstance);
    }

    public OnlineOrderTimeSlotImpl() {
    }

    /**
     * No defaults exist, so this returns the instance as is; build calls it.
     */
    public OnlineOrderTimeSlotImpl applyDefaults() {
        return this;
    }

    /**
     * Wraps a single instance that build returns itself, not a copy, so builder calls made after
     * build keep changing the object already returned.
     */
    public static class Builder {
        private final OnlineOrderTimeSlotImpl instance;

        public Builder() {
            this.instance = new OnlineOrderTimeSlotImpl();
        }

        public Builder(@Nonnull OnlineOrderTimeSlot onlineOrderTimeSlot) {
            this.instance = new OnlineOrderTimeSlotImpl(onlineOrderTimeSlot);
        }

        public OnlineOrderTimeSlotImpl.Builder store(StoreDetailOverture store) {
            this.instance.setStore(store);
            return this;
        }

        public OnlineOrderTimeSlotImpl.Builder deliveries(List<TimeSlot> deliveries) {
            this.instance.setDeliveries(deliveries);
            return this;
        }

        /**
         * Copies the current list, or starts empty when it is null, appends the element and stores
         * the new list, so a list passed to deliveries earlier is not modified. With deliveries
         * [a], adding b stores a new list [a, b].
         */
        public OnlineOrderTimeSlotImpl.Builder addDeliveriesElement(@Nonnull TimeSlot deliveries) {
            List<TimeSlot> deliveriesList = new ArrayList();
            if (this.instance.getDeliveries() != null) {
                deliveriesList.addAll(this.instance.getDeliveries());
            }

            deliveriesList.add(deliveries);
            this.instance.setDeliveries(deliveriesList);
            return this;
        }

        public OnlineOrderTimeSlotImpl.Builder pickUps(List<TimeSlot> pickUps) {
            this.instance.setPickUps(pickUps);
            return this;
        }

        /**
         * Same copy-and-append step as addDeliveriesElement, applied to pick-ups.
         */
        public OnlineOrderTimeSlotImpl.Builder addPickUpsElement(@Nonnull TimeSlot pickUps) {
            List<TimeSlot> pickUpsList = new ArrayList();
            if (this.instance.getPickUps() != null) {
                pickUpsList.addAll(this.instance.getPickUps());
            }

            pickUpsList.add(pickUps);
            this.instance.setPickUps(pickUpsList);
            return this;
        }

        public OnlineOrderTimeSlotImpl.Builder userPosition(Coordinates userPosition) {
            this.instance.setUserPosition(userPosition);
            return this;
        }

        @Nonnull
        public OnlineOrderTimeSlotImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
