/*
 * Mutable Gift implementation that GiftMapper fills through its setters and that callers can fill
 * through the Builder. Values can be copied in from any Gift through the copy constructor,
 * copyFrom or newCopy, each taking all eight values field by field. equals and hashCode cover the
 * same eight fields and agree with each other, including the double, which both compare by bit
 * pattern. applyDefaults and validateNonnull return the instance unchanged, because no defaults or
 * nonnull fields are declared.
 */
package com.pelranex.model.gift;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GiftImpl implements Gift, SCRATCHMutableCopyable<Gift> {

    /**
     * The fields are package-private, so code in this package can write them without going through
     * the setters.
     */
    String imageUrl;

    String displayName;

    String key;

    String type;

    /**
     * When unset, the primitive fields read as 0, false and 0.0 rather than null.
     */
    int couponNumber;

    boolean isWeighted;

    boolean isEligible;

    double minimalAmountRequired;



    // User constructors
    public GiftImpl(Gift instance) {
        // Fields start at Java defaults, then copyFrom overwrites every one of them. A null source
        // fails inside copyFrom on its first accessor call.
        this();
        copyFrom(instance);
    }

    public GiftImpl() {
    }


    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String displayName() {
        return displayName;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public int couponNumber() {
        return couponNumber;
    }

    @Override
    public boolean isWeighted() {
        return isWeighted;
    }

    @Override
    public boolean isEligible() {
        return isEligible;
    }

    @Override
    public double minimalAmountRequired() {
        return minimalAmountRequired;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCouponNumber(int couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setIsWeighted(boolean isWeighted) {
        this.isWeighted = isWeighted;
    }

    public void setIsEligible(boolean isEligible) {
        this.isEligible = isEligible;
    }

    public void setMinimalAmountRequired(double minimalAmountRequired) {
        this.minimalAmountRequired = minimalAmountRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the classes must match exactly, another Gift implementation or a subclass
        // holding the same values compares unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Gift that = (Gift) o;

        // Null-safe string comparison: two nulls match, while one null and one value do not.
        if (this.imageUrl() != null ? !this.imageUrl().equals(that.imageUrl()) : that.imageUrl() != null) {
            return false;
        }

        if (this.displayName() != null ? !this.displayName().equals(that.displayName()) : that.displayName() != null) {
            return false;
        }

        if (this.key() != null ? !this.key().equals(that.key()) : that.key() != null) {
            return false;
        }

        if (this.type() != null ? !this.type().equals(that.type()) : that.type() != null) {
            return false;
        }

        if (this.couponNumber() != that.couponNumber()) {
            return false;
        }

        if (this.isWeighted() != that.isWeighted()) {
            return false;
        }

        if (this.isEligible() != that.isEligible()) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-pattern hash below.
        return Double.compare(this.minimalAmountRequired(), that.minimalAmountRequired()) == 0;
    }

    @Override
    public int hashCode() {
        // Example: null strings, couponNumber 2, isWeighted true, isEligible false and an amount
        // of 0.0 run through 0, 0, 0, 0, then 2, 63 and 1953, ending at 60543 after the zero
        // amount bits are folded in.
        int result = imageUrl() != null ? imageUrl().hashCode() : 0;
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (key() != null ? key().hashCode() : 0);
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        result = 31 * result +  couponNumber();
        result = 31 * result +  (isWeighted() ? 1 : 0);
        result = 31 * result +  (isEligible() ? 1 : 0);
        // XOR of the high and low halves folds the 64-bit pattern into an int, so values equal
        // under Double.compare hash alike.
        long temp = Double.doubleToLongBits(minimalAmountRequired());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    @Override
    public String toString() {
        return "Gift{"
                + "imageUrl=" + imageUrl
                + ", displayName=" + displayName
                + ", key=" + key
                + ", type=" + type
                + ", couponNumber=" + couponNumber
                + ", isWeighted=" + isWeighted
                + ", isEligible=" + isEligible
                + ", minimalAmountRequired=" + minimalAmountRequired
                + '}';
    }

    @Nonnull
    public Gift validateNonnull() {
        // No field is declared nonnull, so this list stays empty and the method returns this.
        List<String> nullNonnullFields = new ArrayList<>();
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public GiftImpl newCopy() {
        // Produces a separate object with the same eight values, so later setter calls on either
        // one do not affect the other.
        return new GiftImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Gift instance) {
        // Overwrites every field, so nothing from the previous state survives.
        this.imageUrl = instance.imageUrl();
        this.displayName = instance.displayName();
        this.key = instance.key();
        this.type = instance.type();
        this.couponNumber = instance.couponNumber();
        this.isWeighted = instance.isWeighted();
        this.isEligible = instance.isEligible();
        this.minimalAmountRequired = instance.minimalAmountRequired();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Gift instance) {
        return new Builder(instance);
    }

    public static class Builder {
        /**
         * The builder owns a single instance and build returns that same object, so builder calls
         * made after build still change the built gift.
         */
        private final GiftImpl instance;

        public Builder() {
            instance = new GiftImpl();
        }

        public Builder(@Nonnull Gift instance) {
            // Copies the source, so building never modifies the gift passed in.
            this.instance = new GiftImpl(instance);
        }

        public Builder imageUrl(String imageUrl) {
            instance.setImageUrl(imageUrl);
            return this;
        }

        public Builder displayName(String displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        public Builder key(String key) {
            instance.setKey(key);
            return this;
        }

        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        public Builder couponNumber(int couponNumber) {
            instance.setCouponNumber(couponNumber);
            return this;
        }

        public Builder isWeighted(boolean isWeighted) {
            instance.setIsWeighted(isWeighted);
            return this;
        }

        public Builder isEligible(boolean isEligible) {
            instance.setIsEligible(isEligible);
            return this;
        }

        public Builder minimalAmountRequired(double minimalAmount) {
            instance.setMinimalAmountRequired(minimalAmount);
            return this;
        }

        @Nonnull
        public GiftImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Leaves every field as set and returns this, which lets build chain on it.
     */
    public GiftImpl applyDefaults() {
        return this;
    }
}
