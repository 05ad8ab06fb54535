/*
 * Holds a single nullable expiration date string as a mutable model for a current time-slot
 * expiration response, with value equality, copying and a builder. Instances come from the
 * no-argument constructor, the copy constructor, the mapper or the Builder. The copy constructor
 * and newCopy both route through copyFrom, so a new field must be added there as well as to
 * equals, hashCode and toString.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CurrentTimeSlotExpirationResponseOvertureImpl implements CurrentTimeSlotExpirationResponseOverture, SCRATCHMutableCopyable<CurrentTimeSlotExpirationResponseOverture> {

    /**
     * Null is allowed and is kept as null through equals, hashCode and copying.
     */
    @Nullable String expirationDate;

    public CurrentTimeSlotExpirationResponseOvertureImpl(CurrentTimeSlotExpirationResponseOverture fromModel) {
        this();
        copyFrom(fromModel);
    }

    public CurrentTimeSlotExpirationResponseOvertureImpl() {
        super();
    }

    @Nullable @Override public String expirationDate() {
        return expirationDate;
    }
    public void setExpirationDate(@Nullable String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        // An exact class match is required, so another implementation of the interface with the
        // same date is never equal to this one.
        if (o == null || getClass() != o.getClass()) { return false; }

        CurrentTimeSlotExpirationResponseOverture that = (CurrentTimeSlotExpirationResponseOverture) o;

        if (expirationDate() != null ? !expirationDate().equals(that.expirationDate()) : that.expirationDate() != null) { return false; }

        return true;
    }

    /**
     * Uses the same null rule as equals: a null date hashes to 0, so equal objects share a hash.
     */
    @Override public int hashCode() {
        return (expirationDate() != null ? expirationDate().hashCode() : 0);
    }

    @Override public String toString() {
        return "CurrentTimeSlotExpirationResponseOverture{" +
                "expirationDate=" + expirationDate +
                '}';
    }

    /**
     * Collects the names of null fields that must be set; the only field is nullable, so nothing
     * is collected and this is returned.
     */
    @Nonnull public CurrentTimeSlotExpirationResponseOverture validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override @Nonnull public CurrentTimeSlotExpirationResponseOvertureImpl newCopy() {
        return new CurrentTimeSlotExpirationResponseOvertureImpl(this);
    }

    @Override public void copyFrom(@Nonnull CurrentTimeSlotExpirationResponseOverture fromModel) {
        this.expirationDate = fromModel.expirationDate();
    }

    @Nonnull public static Builder builder() {
        return new Builder();
    }

    @Nonnull public static Builder builder(@Nonnull CurrentTimeSlotExpirationResponseOverture fromModel) {
        return new Builder(fromModel);
    }

    public CurrentTimeSlotExpirationResponseOvertureImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        private final CurrentTimeSlotExpirationResponseOvertureImpl instance;

        public Builder() {
            instance = new CurrentTimeSlotExpirationResponseOvertureImpl();
        }

        public Builder(@Nonnull CurrentTimeSlotExpirationResponseOverture fromModel) {
            instance = new CurrentTimeSlotExpirationResponseOvertureImpl(fromModel);
        }

        public Builder expirationDate(@Nullable String expirationDate) {
            instance.setExpirationDate(expirationDate);
            return this;
        }

        /**
         * build returns the builder's single instance rather than a copy, so setter calls made on
         * the builder after build change the object already handed out.
         */
        @Nonnull public CurrentTimeSlotExpirationResponseOvertureImpl build() {
            return instance.applyDefaults();
        }
    }

}
