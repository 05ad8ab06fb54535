/*
 * Mutable implementation of PromotedProduct holding two strings, sku and coupon, filled through
 * setters, the fluent Builder or the copy constructor. copyFrom copies both references from the
 * source. equals, hashCode and toString use both fields, so two instances with the same strings
 * compare equal. The builder returns its own instance from build and shares state with it.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PromotedProductImpl
    implements PromotedProduct, SCRATCHMutableCopyable<PromotedProduct>
{
    String sku;

    String coupon;

    public PromotedProductImpl(PromotedProduct from) {
        this();
        copyFrom(from);
    }

    public PromotedProductImpl() {
    }

    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String coupon() {
        return coupon;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check limits equality to instances of exactly this class.
        if (o == null || getClass() != o.getClass()) return false;

        PromotedProduct that = (PromotedProduct) o;
        if (sku() != null ? !sku().equals(that.sku()) : that.sku() != null) return false;
        if (coupon() != null ? !coupon().equals(that.coupon()) : that.coupon() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, sku "a" and coupon null give 97 from the string hash, then 31 * 97 + 0 =
        // 3007.
        int result = sku() != null ? sku().hashCode() : 0;
        result = 31 * result + (coupon() != null ? coupon().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PromotedProduct{" +
                "sku=" + sku +
                ", coupon=" + coupon +
                '}';
    }

    @Nonnull
    public PromotedProduct validateNonnull() {
        // No field is checked, so nothing is thrown and this is returned.
        final List<String> nullFields = new ArrayList<String>();

        if (nullFields.size() > 0) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public PromotedProductImpl newCopy() {
        return new PromotedProductImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull PromotedProduct from) {
        // Strings are immutable, so taking the references gives an independent copy; the source
        // must not be null.
        sku = from.sku();
        coupon = from.coupon();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull PromotedProduct from) {
        return new Builder(from);
    }

    /**
     * Returns this with nothing filled in; the mapper and the builder both pass through it.
     */
    public PromotedProductImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final PromotedProductImpl instance;

        public Builder() {
            instance = new PromotedProductImpl();
        }

        public Builder(@Nonnull PromotedProduct from) {
            instance = new PromotedProductImpl(from);
        }

        public Builder sku(String sku) {
            instance.setSku(sku);
            return this;
        }

        public Builder coupon(String coupon) {
            instance.setCoupon(coupon);
            return this;
        }

        @Nonnull
        public PromotedProductImpl build() {
            // Returns the builder's own instance, so later builder calls keep changing it.
            return instance.applyDefaults();
        }
    }
}
