/*
 * Holds the five string fields of a time-slot reservation response as a mutable value object
 * behind the ReserveTimeSlotResponse interface. Instances come from the empty constructor and
 * setters, from the copy constructor or newCopy, or from the nested Builder. The copy constructor
 * and newCopy both go through copyFrom. The Builder writes into one private instance and returns
 * it via applyDefaults. equals, hashCode, toString and copyFrom all walk the same five fields in
 * the same order, and a new field has to be added to each of them and to the Builder.
 */
package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ReserveTimeSlotResponseImpl implements ReserveTimeSlotResponse, SCRATCHMutableCopyable<ReserveTimeSlotResponse> {
    /**
     * Package-private and nullable; no setter or constructor here checks for null.
     */
    String customerId;
    String cartId;
    String beginDate;
    String endDate;
    String expirationDate;

    /**
     * Chains to the empty constructor and then copyFrom; passing null throws NullPointerException
     * at the first accessor call.
     */
    public ReserveTimeSlotResponseImpl(ReserveTimeSlotResponse reserveTimeSlotResponse) {
        this();
        copyFrom(reserveTimeSlotResponse);
    }

    public ReserveTimeSlotResponseImpl() {
    }

    @Override 
    public String customerId() {
        return this.customerId;
    }

    @Override 
    public String cartId() {
        return this.cartId;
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
    public String expirationDate() {
        return this.expirationDate;
    }

    public void setCustomerId(final String name) {
        this.customerId = name;
    }

    public void setCartId(final String name) {
        this.cartId = name;
    }

    public void setBeginDate(final String name) {
        this.beginDate = name;
    }

    public void setEndDate(final String name) {
        this.endDate = name;
    }

    public void setExpirationDate(final String name) {
        this.expirationDate = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass or another implementation of the
        // interface never compares equal, and the cast below always succeeds.
        if (o == null || getClass() != o.getClass()) return false;
        ReserveTimeSlotResponse that = (ReserveTimeSlotResponse) o;
        // Null on both sides counts as equal, null on one side as unequal; the method returns
        // false at the first differing field.
        if (this.customerId() != null ? !this.customerId().equals(that.customerId()) : that.customerId() != null) {
            return false;
        }
        if (this.cartId() != null ? !this.cartId().equals(that.cartId()) : that.cartId() != null) {
            return false;
        }
        if (this.beginDate() != null ? !this.beginDate().equals(that.beginDate()) : that.beginDate() != null) {
            return false;
        }
        if (this.endDate() != null ? !this.endDate().equals(that.endDate()) : that.endDate() != null) {
            return false;
        }
        if (this.expirationDate() != null ? !this.expirationDate().equals(that.expirationDate()) : that.expirationDate() != null) {
            return false;
        }
         return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in equals order, with null as 0; for example, cartId "b" (hash 98) and
        // every other field null gives 98 × 31^3 = 2,919,518. Bigger results wrap on int overflow
        // while staying consistent with equals.
        int result = this.customerId() != null ? this.customerId().hashCode() : 0;
        result = 31 * result + (this.cartId() != null ? this.cartId().hashCode() : 0);
        result = 31 * result + (this.beginDate() != null ? this.beginDate().hashCode() : 0);
        result = 31 * result + (this.endDate() != null ? this.endDate().hashCode() : 0);
        result = 31 * result + (this.expirationDate() != null ? this.expirationDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses the fields directly, so null values appear as the text null.
        return "ReserveTimeSlotResponse{" +
        "customerId=" + this.customerId +
        ", cartId=" + this.cartId +
        ", beginDate=" + this.beginDate +
        ", endDate=" + this.endDate +
        ", expirationDate=" + this.expirationDate +
        '}';
    }

    @Nonnull
    public ReserveTimeSlotResponse validateNonnull() {
        // This list is never filled, so the exception below is not thrown and the method returns
        // this as it is.
        final List<String> nullableNonnullFields = new ArrayList<String>();
        if (!nullableNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullableNonnullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public ReserveTimeSlotResponseImpl newCopy() {
        // Produces a new object sharing the same string references; setter calls on the copy do
        // not touch this object.
        return new ReserveTimeSlotResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final ReserveTimeSlotResponse value) {
        // Replaces all five fields, nulls included, leaving nothing of the earlier state.
        this.customerId = value.customerId();
        this.cartId = value.cartId();
        this.beginDate = value.beginDate();
        this.endDate = value.endDate();
        this.expirationDate = value.expirationDate();
    }

    @Nonnull
    public static ReserveTimeSlotResponseImpl.Builder builder() {
        return new ReserveTimeSlotResponseImpl.Builder();
    }

    @Nonnull
    public static ReserveTimeSlotResponseImpl.Builder builder(@Nonnull final ReserveTimeSlotResponse instance) {
        return new ReserveTimeSlotResponseImpl.Builder(instance);
    }

    /**
     * Changes nothing and returns this; because build and the mapper's toObject call it, a default
     * added here applies to every object they produce.
     */
    public ReserveTimeSlotResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * All Builder setters write to this single object and build hands back the same object
         * every time, so setters called after build alter the already returned response.
         */
        private final ReserveTimeSlotResponseImpl instance;

        public Builder() {
            this.instance = new ReserveTimeSlotResponseImpl();
        }

        public Builder(@Nonnull final ReserveTimeSlotResponse instance) {
            this.instance = new ReserveTimeSlotResponseImpl(instance);
        }

        public ReserveTimeSlotResponseImpl.Builder customerId(String value) {
            this.instance.setCustomerId(value);
            return this;
        }

        public ReserveTimeSlotResponseImpl.Builder cartId(String value) {
            this.instance.setCartId(value);
            return this;
        }

        public ReserveTimeSlotResponseImpl.Builder beginDate(String value) {
            this.instance.setBeginDate(value);
            return this;
        }

        public ReserveTimeSlotResponseImpl.Builder endDate(String value) {
            this.instance.setEndDate(value);
            return this;
        }

        public ReserveTimeSlotResponseImpl.Builder expirationDate(String value) {
            this.instance.setExpirationDate(value);
            return this;
        }

        @Nonnull
        public ReserveTimeSlotResponseImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
