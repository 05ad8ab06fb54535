/*
 * Holds the five string fields of a time-slot reservation request as a mutable value object behind
 * the ReserveTimeSlotRequest interface. There are three ways to get an instance. The no-argument
 * constructor plus setters is one. The copy constructor and newCopy both go through copyFrom. The
 * nested Builder fills one private instance and hands it back through applyDefaults. Equality,
 * hashing, toString and copyFrom all cover the same five fields in the same order, so a new field
 * has to be added to each of them and to the Builder.
 */
package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ReserveTimeSlotRequestImpl implements ReserveTimeSlotRequest, SCRATCHMutableCopyable<ReserveTimeSlotRequest> {
    /**
     * Fields are package-private and may hold null; no setter or constructor here rejects a null
     * value.
     */
    String beginDate;
    String endDate;
    String cultureName;
    String fullfilmentMethodType;
    String scopeId;

    /**
     * Runs the empty constructor, then takes every field from the given request through copyFrom;
     * a null argument throws NullPointerException at its first accessor call.
     */
    public ReserveTimeSlotRequestImpl(ReserveTimeSlotRequest reserveTimeSlotRequest) {
        this();
        copyFrom(reserveTimeSlotRequest);
    }

    public ReserveTimeSlotRequestImpl() {
    }

    @Override 
    public String beginDate() {
        return this.beginDate;
    }

    @Override 
    public String endDate() {
        return this.endDate;
    }

    @Override 
    public String cultureName() {
        return this.cultureName;
    }

    @Override 
    public String fullfilmentMethodType() {
        return this.fullfilmentMethodType;
    }

    @Override 
    public String scopeId() {
        return this.scopeId;
    }

    public void setBeginDate(final String name) {
        this.beginDate = name;
    }

    public void setEndDate(final String name) {
        this.endDate = name;
    }

    public void setCultureName(final String name) {
        this.cultureName = name;
    }

    public void setFullfilmentMethodType(final String name) {
        this.fullfilmentMethodType = name;
    }

    public void setScopeId(final String name) {
        this.scopeId = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares by exact runtime class, so a subclass or another ReserveTimeSlotRequest
        // implementation is never equal even with matching fields, and the cast below cannot fail.
        if (o == null || getClass() != o.getClass()) return false;
        ReserveTimeSlotRequest that = (ReserveTimeSlotRequest) o;
        // Each field check treats two nulls as equal and null against non-null as unequal,
        // returning false at the first mismatch.
        if (this.beginDate() != null ? !this.beginDate().equals(that.beginDate()) : that.beginDate() != null) {
            return false;
        }
        if (this.endDate() != null ? !this.endDate().equals(that.endDate()) : that.endDate() != null) {
            return false;
        }
        if (this.cultureName() != null ? !this.cultureName().equals(that.cultureName()) : that.cultureName() != null) {
            return false;
        }
        if (this.fullfilmentMethodType() != null ? !this.fullfilmentMethodType().equals(that.fullfilmentMethodType()) : that.fullfilmentMethodType() != null) {
            return false;
        }
        if (this.scopeId() != null ? !this.scopeId().equals(that.scopeId()) : that.scopeId() != null) {
            return false;
        }
         return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, counting null as 0; for example, beginDate
        // "a" (hash 97) with every other field null gives 97 × 31^4 = 89,581,537. Larger sums wrap
        // on int overflow but stay consistent with equals.
        int result = this.beginDate() != null ? this.beginDate().hashCode() : 0;
        result = 31 * result + (this.endDate() != null ? this.endDate().hashCode() : 0);
        result = 31 * result + (this.cultureName() != null ? this.cultureName().hashCode() : 0);
        result = 31 * result + (this.fullfilmentMethodType() != null ? this.fullfilmentMethodType().hashCode() : 0);
        result = 31 * result + (this.scopeId() != null ? this.scopeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null field prints as the text null.
        return "ReserveTimeSlotRequest{" +
        "beginDate=" + this.beginDate +
        ", endDate=" + this.endDate +
        ", cultureName=" + this.cultureName +
        ", fullfilmentMethodType=" + this.fullfilmentMethodType +
        ", scopeId=" + this.scopeId +
        '}';
    }

    @Nonnull
    public ReserveTimeSlotRequest validateNonnull() {
        // No field is added to this list, so the check below does not throw and the method returns
        // this unchanged.
        final List<String> nullableNonnullFields = new ArrayList<String>();
        if (!nullableNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullableNonnullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public ReserveTimeSlotRequestImpl newCopy() {
        // The copy is a separate object holding the same string references, so later setter calls
        // on either object leave the other as it was.
        return new ReserveTimeSlotRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final ReserveTimeSlotRequest value) {
        // Overwrites all five fields, nulls included, so nothing from the previous state survives
        // the copy.
        this.beginDate = value.beginDate();
        this.endDate = value.endDate();
        this.cultureName = value.cultureName();
        this.fullfilmentMethodType = value.fullfilmentMethodType();
        this.scopeId = value.scopeId();
    }

    @Nonnull
    public static ReserveTimeSlotRequestImpl.Builder builder() {
        return new ReserveTimeSlotRequestImpl.Builder();
    }

    @Nonnull
    public static ReserveTimeSlotRequestImpl.Builder builder(@Nonnull final ReserveTimeSlotRequest instance) {
        return new ReserveTimeSlotRequestImpl.Builder(instance);
    }

    /**
     * Sets nothing and returns this; build and the mapper's toObject both call it, so any default
     * placed here reaches every object they create.
     */
    public ReserveTimeSlotRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * Every Builder setter writes to this one object, and build returns this same object each
         * time, so setter calls after build also change what was already returned.
         */
        private final ReserveTimeSlotRequestImpl instance;

        public Builder() {
            this.instance = new ReserveTimeSlotRequestImpl();
        }

        public Builder(@Nonnull final ReserveTimeSlotRequest instance) {
            this.instance = new ReserveTimeSlotRequestImpl(instance);
        }

        public ReserveTimeSlotRequestImpl.Builder beginDate(String value) {
            this.instance.setBeginDate(value);
            return this;
        }

        public ReserveTimeSlotRequestImpl.Builder endDate(String value) {
            this.instance.setEndDate(value);
            return this;
        }

        public ReserveTimeSlotRequestImpl.Builder cultureName(String value) {
            this.instance.setCultureName(value);
            return this;
        }

        public ReserveTimeSlotRequestImpl.Builder fullfilmentMethodType(String value) {
            this.instance.setFullfilmentMethodType(value);
            return this;
        }

        public ReserveTimeSlotRequestImpl.Builder scopeId(String value) {
            this.instance.setScopeId(value);
            return this;
        }

        @Nonnull
        public ReserveTimeSlotRequestImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
