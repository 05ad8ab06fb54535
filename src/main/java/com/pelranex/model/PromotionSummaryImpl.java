/*
 * Holds a promotion summary as a mutable value object: five optional strings, a boolean label-only
 * flag and an int priority. It is filled by the no-argument constructor, the copy constructor or
 * the Builder, and read through the PromotionSummary accessors. The constructors, copyFrom and the
 * Builder write the same seven fields that equals, hashCode and toString read, so a new field must
 * be added to all of them to keep copies equal to their source.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PromotionSummaryImpl implements PromotionSummary, SCRATCHMutableCopyable<PromotionSummary> {

    String promotionId;
    /**
     * Primitive fields cannot be null: a new instance starts with isLabelOnly false and priority 0
     * until a setter or copyFrom assigns them.
     */
    boolean isLabelOnly;
    String culture;
    String scopeId;
    String productId;
    String productDescription;
    int priority;

    /**
     * Runs the no-argument constructor, then copyFrom, so the result equals the source; the source
     * must be non-null.
     */
    public PromotionSummaryImpl(PromotionSummary promotionSummary) {
        this();
        copyFrom(promotionSummary);
    }
    public PromotionSummaryImpl(){
        super();
    }

    @Override public String promotionId() {
        return promotionId;
    }

    @Override public boolean isLabelOnly() {
        return isLabelOnly;
    }

    @Override public String culture() {
        return culture;
    }

    @Override public String scopeId() {
        return scopeId;
    }

    @Override public String productId() {
        return productId;
    }

    @Override public String productDescription() {
        return productDescription;
    }

    @Override public int priority() {
        return priority;
    }

    public void setPromotionId(String value) {
        promotionId = value;
    }

    public void setIsLabelOnly(boolean value) {
        isLabelOnly = value;
    }

    public void setCulture(String value) {
        culture = value;
    }

    public void setScopeId(String value) {
        scopeId = value;
    }

    public void setProductId(String value) {
        productId = value;
    }

    public void setProductDescription(String value) {
        productDescription = value;
    }

    public void setPriority(int value) {
        priority = value;
    }

    /**
     * Equal only for exactly the same runtime class; strings are compared null-safely with equals,
     * while the boolean and the int are compared with !=.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromotionSummary that = (PromotionSummary) o;

        if(promotionId() != null ? !promotionId().equals(that.promotionId()) : that.promotionId() != null) return false;
        if(isLabelOnly() != that.isLabelOnly()) return false;
        if(culture() != null ? !culture().equals(that.culture()) : that.culture() != null) return false;
        if(scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;
        if(productId() != null ? !productId().equals(that.productId()) : that.productId() != null) return false;
        if(productDescription() != null ? !productDescription().equals(that.productDescription()) : that.productDescription() != null) return false;
        if(priority() != that.priority()) return false;

        return true;
    }

    /**
     * Combines the fields in declaration order with the multiply-by-31 scheme, null strings
     * counting as 0, the flag as 1 or 0, and priority added as is. Example: every string null,
     * isLabelOnly false and priority 5 leave 0 through the first six steps, so the result is 31 *
     * 0 + 5 = 5.
     */
    @Override public int hashCode()
    {
        int result;

        result = promotionId() != null ? promotionId().hashCode() : 0;
        result = 31 * result + (isLabelOnly() ? 1 : 0);
        result = 31 * result + (culture() != null ? culture().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (productId() != null ? productId().hashCode() : 0);
        result = 31 * result + (productDescription() != null ? productDescription().hashCode() : 0);
        result = 31 * result + priority();
        return result;
    }

    /**
     * Fields are appended directly, so null strings print as null and the flag prints as true or
     * false.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PromotionSummary{");
            sb.append("promotionId=").append(promotionId);
            sb.append(", isLabelOnly=").append(isLabelOnly);
            sb.append(", culture=").append(culture);
            sb.append(", scopeId=").append(scopeId);
            sb.append(", productId=").append(productId);
            sb.append(", productDescription=").append(productDescription);
            sb.append(", priority=").append(priority);
        sb.append("}");
        return sb.toString();
    }

    @Nonnull
    public PromotionSummary validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<String>();
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        } else {
            return this;
        }
    }

    /**
     * Returns a separate instance made by the copy constructor; the strings are shared, which is
     * harmless since String is immutable.
     */
    @Nonnull @Override @SuppressWarnings("deprecation")
    public PromotionSummaryImpl newCopy() {
        return new PromotionSummaryImpl(this);
    }

    /**
     * Overwrites all seven fields from the source, nulls included, in one pass.
     */
    @Override @SuppressWarnings("deprecation")
    public void copyFrom(@Nonnull PromotionSummary copyable) {
        promotionId = copyable.promotionId();
        isLabelOnly = copyable.isLabelOnly();
        culture = copyable.culture();
        scopeId = copyable.scopeId();
        productId = copyable.productId();
        productDescription = copyable.productDescription();
        priority = copyable.priority();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull PromotionSummary copyable) {
        return new Builder(copyable);
    }

    /**
     * Sets no field and returns this instance, so build() and toObject return the object they
     * filled.
     */
    public PromotionSummaryImpl applyDefaults() {
        return this;
    }

    /**
     * One instance is mutated by every setter and returned as-is by build(), so later setter calls
     * change an object already built.
     */
    public static class Builder {
        private final PromotionSummaryImpl instance;

        public Builder() {
          instance = new PromotionSummaryImpl();
        }

        public Builder(@Nonnull PromotionSummary copyable) {
          instance = new PromotionSummaryImpl(copyable);
        }

        public Builder promotionId(String value) {
            instance.setPromotionId(value);
            return this;
        }

        public Builder isLabelOnly(boolean value) {
            instance.setIsLabelOnly(value);
            return this;
        }

        public Builder culture(String value) {
            instance.setCulture(value);
            return this;
        }

        public Builder scopeId(String value) {
            instance.setScopeId(value);
            return this;
        }

        public Builder productId(String value) {
            instance.setProductId(value);
            return this;
        }

        public Builder productDescription(String value) {
            instance.setProductDescription(value);
            return this;
        }

        public Builder priority(int value) {
            instance.setPriority(value);
            return this;
        }

        @Nonnull
        public PromotionSummaryImpl build() {
            return instance.applyDefaults();
        }
    }
}
