/*
 * Mutable implementation of GetCouponResponse. Package-visible fields back the read accessors and
 * change through setters, copyFrom or the nested Builder. The copy constructor and newCopy both go
 * through copyFrom, which assigns all nine fields from another GetCouponResponse. equals and
 * hashCode cover the same nine fields in the same order, so equal objects hash alike. The Builder
 * fills a single instance that build hands back after applyDefaults.
 */
package com.pelranex.api.coupon;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fields have package access, so code in com.pelranex.api.coupon can set them without going
 * through the setters.
 */
public class GetCouponResponseImpl implements GetCouponResponse, SCRATCHMutableCopyable<GetCouponResponse> {
    String id;
    String mode;
    String promotionId;
    String couponCode;
    String displayText;
    boolean isActive;
    boolean hasBeenConsumed;
    boolean isDeleted;
    String couponState;

    /**
     * Copies every field from source; source must not be null, since copyFrom calls its accessors.
     */
    public GetCouponResponseImpl(final GetCouponResponse source) {
        this();
        copyFrom(source);
    }

    /**
     * Leaves the string fields null and the three flags false.
     */
    public GetCouponResponseImpl() {

    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String mode() { return mode; }

    @Override
    public String promotionId() { return promotionId; }

    @Override
    public String couponCode() { return couponCode; }

    @Override
    public String displayText() { return displayText; }

    @Override
    public boolean isActive() { return isActive; }

    @Override
    public boolean hasBeenConsumed() { return hasBeenConsumed; }

    @Override
    public boolean isDeleted() { return isDeleted; }

    @Override
    public String couponState() { return couponState; }

    /**
     * Setters change this instance in place and return nothing, unlike the chainable Builder
     * methods.
     */
    public void setId(String id) { this.id = id; }

    public void setMode(String mode) { this.mode = mode; }

    public void setPromotionId(String promotionId) { this.promotionId = promotionId; }

    public void setCouponCode(String couponCode) { this.couponCode = couponCode; }

    public void setDisplayText(String displayText) { this.displayText = displayText; }

    public void setIsActive(boolean isActive) { this.isActive = isActive; }

    public void setHasBeenConsumed(boolean hasBeenConsumed) { this.hasBeenConsumed = hasBeenConsumed; }

    public void setIsDeleted(boolean isDeleted) { this.isDeleted = isDeleted; }

    public void setCouponState(String couponState) { this.couponState = couponState; }

    /**
     * Requires the exact same runtime class, so another GetCouponResponse implementation holding
     * equal values is not equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetCouponResponse that = (GetCouponResponse) o;

        // Two null ids count as equal; a null on only one side is a mismatch, and the other string
        // fields follow the same rule.
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (mode() != null ? !mode().equals(that.mode()) : that.mode() != null) return false;
        if (promotionId() != null ? !promotionId().equals(that.promotionId()) : that.promotionId() != null) return false;
        if (couponCode() != null ? !couponCode().equals(that.couponCode()) : that.couponCode() != null) return false;
        if (displayText() != null ? !displayText().equals(that.displayText()) : that.displayText() != null) return false;
        if (isActive() != that.isActive()) return false;
        if (hasBeenConsumed() != that.hasBeenConsumed()) return false;
        if (isDeleted() != that.isDeleted()) return false;
        // The last field folds into the result: true only if couponState also matches under the
        // same null rule.
        return !(couponState() != null ? !couponState().equals(that.couponState()) : that.couponState() != null);
    }

    /**
     * Folds the fields in equals order with multiplier 31, counting a null string or false as 0
     * and true as 1. Example: all strings null and only isActive true gives 0 through displayText,
     * then 1, 31, 961 and finally 29791.
     */
    @Override
    public int hashCode() {
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (mode() != null ? mode().hashCode() : 0);
        result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
        result = 31 * result + (couponCode() != null ? couponCode().hashCode() : 0);
        result = 31 * result + (displayText() != null ? displayText().hashCode() : 0);
        result = 31 * result + (isActive() ? 1 : 0);
        result = 31 * result + (hasBeenConsumed() ? 1 : 0);
        result = 31 * result + (isDeleted() ? 1 : 0);
        result = 31 * result + (couponState() != null ? couponState().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly, so null strings print as the word null.
     */
    @Override
    public String toString() {
        return "GetCouponResponse{" +
                "id=" + id +
                ", mode=" + mode +
                ", promotionId=" + promotionId +
                ", couponCode=" + couponCode +
                ", displayText=" + displayText +
                ", isActive=" + isActive +
                ", hasBeenConsumed=" + hasBeenConsumed +
                ", isDeleted=" + isDeleted +
                ", couponState=" + couponState +
                "}";
    }

    /**
     * Returns this when no field names were collected; otherwise it throws with the names joined
     * by comma and space.
     */
    @Nonnull
    public GetCouponResponse validateNonnull() {
        final List<String> nullFields = new ArrayList<>();



        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    /**
     * Independent instance built through the copy constructor; setting fields on the copy leaves
     * this one unchanged.
     */
    @Override
    @Nonnull
    public GetCouponResponseImpl newCopy() {
        return new GetCouponResponseImpl(this);
    }

    /**
     * Overwrites every field, including with nulls from source, and keeps no reference to source
     * afterwards.
     */
    @Override
    public void copyFrom(@Nonnull final GetCouponResponse source) {
        this.id = source.id();
        this.mode = source.mode();
        this.promotionId = source.promotionId();
        this.couponCode = source.couponCode();
        this.displayText = source.displayText();
        this.isActive = source.isActive();
        this.hasBeenConsumed = source.hasBeenConsumed();
        this.isDeleted = source.isDeleted();
        this.couponState = source.couponState();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a copy of copySource, so later builder calls never change copySource itself.
     */
    @Nonnull
    public static Builder builder(@Nonnull final GetCouponResponse copySource) {
        return new Builder(copySource);
    }

    /**
     * Returns this without changing any field, so build yields the builder's own instance.
     */
    public GetCouponResponseImpl applyDefaults() {

        return this;
    }

    /**
     * Wraps one instance created when the builder is constructed; each setter method writes to it
     * and returns the builder for chaining.
     */
    public static class Builder {
        private final GetCouponResponseImpl instance;

        public Builder() {
            this.instance = new GetCouponResponseImpl();
        }

        public Builder(@Nonnull final GetCouponResponse copySource) {
            this.instance = new GetCouponResponseImpl(copySource);
        }

        public Builder id(final String id) {
            this.instance.setId(id);
            return this;
        }

        public Builder mode(final String mode) {
            this.instance.setMode(mode);
            return this;
        }

        public Builder promotionId(final String promotionId) {
            this.instance.setPromotionId(promotionId);
            return this;
        }

        public Builder couponCode(final String couponCode) {
            this.instance.setCouponCode(couponCode);
            return this;
        }

        public Builder displayText(final String displayText) {
            this.instance.setDisplayText(displayText);
            return this;
        }

        public Builder isActive(final boolean isActive) {
            this.instance.setIsActive(isActive);
            return this;
        }

        public Builder hasBeenConsumed(final boolean hasBeenConsumed) {
            this.instance.setHasBeenConsumed(hasBeenConsumed);
            return this;
        }

        public Builder isDeleted(final boolean isDeleted) {
            this.instance.setIsDeleted(isDeleted);
            return this;
        }

        public Builder couponState(final String couponState) {
            this.instance.setCouponState(couponState);
            return this;
        }

        @Nonnull
        public GetCouponResponseImpl build() {
            // Returns the builder's own instance, not a copy: calling build twice gives the same
            // object, and builder calls made after build still change it.
            return this.instance.applyDefaults();
        }
    }

}
