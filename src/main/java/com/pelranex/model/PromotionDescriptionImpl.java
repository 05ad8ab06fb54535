/*
 * Holds a promotion's four optional strings (start date, end date, short description, reward type)
 * as a mutable value object that can be built fluently, copied field by field and compared by
 * value. The constructors, copyFrom and the Builder all fill the same four fields, and equals,
 * hashCode and toString read them back, so a new field must be added to each of these to keep
 * copies equal to their source.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PromotionDescriptionImpl implements PromotionDescription, SCRATCHMutableCopyable<PromotionDescription> {

    /**
     * Package-private, so other classes in com.pelranex.model can assign these directly; any of
     * them may be null, and the date strings are stored as given without parsing.
     */
    String startDate;
    String endDate;
    String shortDescription;
    String rewardType;

    /**
     * Runs the no-argument constructor, then copyFrom, so the new object equals the source; the
     * source must be non-null because copyFrom reads it without a check.
     */
    public PromotionDescriptionImpl(PromotionDescription promotionDescription) {
        this();
        copyFrom(promotionDescription);
    }
    public PromotionDescriptionImpl(){
        super();
    }

    @Override public String startDate() {
        return startDate;
    }

    @Override public String endDate() {
        return endDate;
    }

    @Override public String shortDescription() {
        return shortDescription;
    }

    @Override public String rewardType() {
        return rewardType;
    }

    public void setStartDate(String value) {
        startDate = value;
    }

    public void setEndDate(String value) {
        endDate = value;
    }

    public void setShortDescription(String value) {
        shortDescription = value;
    }

    public void setRewardType(String value) {
        rewardType = value;
    }

    /**
     * Equal only when both objects have exactly the same runtime class and all four fields match,
     * with two nulls counting as a match; another PromotionDescription implementation holding the
     * same values is never equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromotionDescription that = (PromotionDescription) o;

        if(startDate() != null ? !startDate().equals(that.startDate()) : that.startDate() != null) return false;
        if(endDate() != null ? !endDate().equals(that.endDate()) : that.endDate() != null) return false;
        if(shortDescription() != null ? !shortDescription().equals(that.shortDescription()) : that.shortDescription() != null) return false;
        if(rewardType() != null ? !rewardType().equals(that.rewardType()) : that.rewardType() != null) return false;

        return true;
    }

    /**
     * Folds the field hashes in declaration order with the multiply-by-31 scheme, null counting as
     * 0, which keeps it consistent with equals. Example: with only rewardType set to "A", the
     * first three steps leave 0 and the result is 31 * 0 + 65 = 65.
     */
    @Override public int hashCode()
    {
        int result;

        result = startDate() != null ? startDate().hashCode() : 0;
        result = 31 * result + (endDate() != null ? endDate().hashCode() : 0);
        result = 31 * result + (shortDescription() != null ? shortDescription().hashCode() : 0);
        result = 31 * result + (rewardType() != null ? rewardType().hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PromotionDescription{");
            sb.append("startDate=").append(startDate);
            sb.append(", endDate=").append(endDate);
            sb.append(", shortDescription=").append(shortDescription);
            sb.append(", rewardType=").append(rewardType);
        sb.append("}");
        return sb.toString();
    }

    @Nonnull
    public PromotionDescription validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<String>();
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        } else {
            return this;
        }
    }

    /**
     * Builds a separate instance through the copy constructor; the String values are shared, which
     * cannot leak changes because String is immutable.
     */
    @Nonnull @Override @SuppressWarnings("deprecation")
    public PromotionDescriptionImpl newCopy() {
        return new PromotionDescriptionImpl(this);
    }

    /**
     * Overwrites every field from the source, nulls included, so no earlier value of this object
     * survives the call.
     */
    @Override @SuppressWarnings("deprecation")
    public void copyFrom(@Nonnull PromotionDescription copyable) {
        startDate = copyable.startDate();
        endDate = copyable.endDate();
        shortDescription = copyable.shortDescription();
        rewardType = copyable.rewardType();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull PromotionDescription copyable) {
        return new Builder(copyable);
    }

    /**
     * Sets no field and returns this same instance, so build() and the mapper's toObject hand back
     * exactly the object they filled.
     */
    public PromotionDescriptionImpl applyDefaults() {
        return this;
    }

    /**
     * Every setter call mutates one wrapped instance in place, and build() returns that instance
     * rather than a copy, so setters called after build() change the object already handed out.
     */
    public static class Builder {
        private final PromotionDescriptionImpl instance;

        public Builder() {
          instance = new PromotionDescriptionImpl();
        }

        public Builder(@Nonnull PromotionDescription copyable) {
          instance = new PromotionDescriptionImpl(copyable);
        }

        public Builder startDate(String value) {
            instance.setStartDate(value);
            return this;
        }

        public Builder endDate(String value) {
            instance.setEndDate(value);
            return this;
        }

        public Builder shortDescription(String value) {
            instance.setShortDescription(value);
            return this;
        }

        public Builder rewardType(String value) {
            instance.setRewardType(value);
            return this;
        }

        @Nonnull
        public PromotionDescriptionImpl build() {
            return instance.applyDefaults();
        }
    }
}
