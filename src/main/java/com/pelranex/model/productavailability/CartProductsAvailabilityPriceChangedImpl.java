/*
 * Holds one price change for a named product as a mutable value: a name with an old and a new
 * price. Instances start empty, are copied from any CartProductsAvailabilityPriceChanged through
 * copyFrom, or are put together by the nested Builder, which fills one instance through the
 * setters and hands that same object back from build. equals and hashCode compare all three
 * values, so a copy made by newCopy compares equal to its source.
 */
package com.pelranex.model.productavailability;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartProductsAvailabilityPriceChangedImpl implements CartProductsAvailabilityPriceChanged, SCRATCHMutableCopyable<CartProductsAvailabilityPriceChanged> {
    /**
     * Package-visible fields with Java defaults only: name starts null and both prices start at
     * 0.0 until set.
     */
    String name;
    double oldPrice;
    double newPrice;

    /**
     * Runs the empty constructor, then copies all three values from the argument; copyFrom reads
     * the argument at once, so it must be non-null.
     */
    public CartProductsAvailabilityPriceChangedImpl(CartProductsAvailabilityPriceChanged cartProductsAvailabilityPriceChanged) {
        this();
        copyFrom(cartProductsAvailabilityPriceChanged);
    }

    public CartProductsAvailabilityPriceChangedImpl() {
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public double oldPrice() {
        return oldPrice;
    }

    @Override
    public double newPrice() {
        return newPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test makes only objects of exactly this class equal; another implementation
        // of the interface with the same values is unequal.
        if (o == null || getClass() != o.getClass()) return false;
        CartProductsAvailabilityPriceChanged that = (CartProductsAvailabilityPriceChanged) o;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // agrees with the bit-based hashCode below.
        if (Double.compare(oldPrice(), that.oldPrice()) != 0) return false;
        return Double.compare(newPrice(), that.newPrice()) == 0;
    }

    @Override
    public int hashCode() {
        int result = name() != null ? name().hashCode() : 0;
        long temp;
        temp = Double.doubleToLongBits(oldPrice());
        // Each price's 64 bits are folded into an int by XOR of the high and low halves, then
        // mixed in with factor 31; for a null name and both prices 0.0 every fold is 0, so the
        // hash is 0.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(newPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "CartProductsAvailabilityPriceChanged{" +
                "name=" + name +
                ", oldPrice=" + oldPrice +
                ", newPrice=" + newPrice +
                '}';
    }

    @Nonnull
    public CartProductsAvailabilityPriceChanged validateNonnull() {
        List<String> missingProperties = new ArrayList<>();


        if (!missingProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingProperties, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public CartProductsAvailabilityPriceChangedImpl newCopy() {
        // The new instance holds the same three values; the name String is shared by reference,
        // which is harmless because String is immutable.
        return new CartProductsAvailabilityPriceChangedImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CartProductsAvailabilityPriceChanged modelClass) {
        name = modelClass.name();
        oldPrice = modelClass.oldPrice();
        newPrice = modelClass.newPrice();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CartProductsAvailabilityPriceChanged cartProductsAvailabilityPriceChanged) {
        return new Builder(cartProductsAvailabilityPriceChanged);
    }

    public static class Builder {
        private final CartProductsAvailabilityPriceChangedImpl instance;

        public Builder() {
            instance = new CartProductsAvailabilityPriceChangedImpl();
        }

        public Builder(@Nonnull CartProductsAvailabilityPriceChanged existingCartProductsAvailabilityPriceChanged) {
            instance = new CartProductsAvailabilityPriceChangedImpl(existingCartProductsAvailabilityPriceChanged);
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        public Builder oldPrice(double oldPrice) {
            instance.setOldPrice(oldPrice);
            return this;
        }

        public Builder newPrice(double newPrice) {
            instance.setNewPrice(newPrice);
            return this;
        }


        @Nonnull
        public CartProductsAvailabilityPriceChangedImpl build() {
            // applyDefaults returns this, so build hands back the builder's own instance; further
            // setter calls on the same Builder change an object already returned.
            return instance.applyDefaults();
        }

    }

    public CartProductsAvailabilityPriceChangedImpl applyDefaults() {
        return this;
    }
}
