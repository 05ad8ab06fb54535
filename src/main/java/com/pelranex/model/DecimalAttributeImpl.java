/*
 * Holds a decimal custom attribute as a primitive double value and a string type, with getters,
 * setters, value-based equality and hashing, copying and a builder. Copies go through copyFrom.
 * Builder changes one instance, and build returns it as is because applyDefaults changes nothing.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DecimalAttributeImpl implements DecimalAttribute, SCRATCHMutableCopyable<DecimalAttribute> {

    /**
     * This is a primitive, so an attribute built without setValue holds 0.0 rather than null.
     */
    double value;

    String type;

    public DecimalAttributeImpl(DecimalAttribute source) {
        this();
        copyFrom(source);

    }

    public DecimalAttributeImpl() {

    }

    public double value() {
        return value;
    }

    public String type() {
        return type;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DecimalAttribute that = (DecimalAttribute) o;

        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals in line with the bit-based hashCode.
        if (Double.compare(that.value(), value()) != 0) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the 64 bits of the double into an int by XOR of its high and low halves. For 1.0
        // the bits are 0x3FF0000000000000, so the fold gives 0x3FF00000 before the type hash is
        // mixed in with factor 31.
        temp = Double.doubleToLongBits(value());
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DecimalAttribute{" +
                "value=" + value +
                ", type=" + type +
                '}';
    }

    @Nonnull
    public DecimalAttribute validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        // nullFields stays empty because no field is checked, so the method always returns this.
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public DecimalAttributeImpl newCopy() {
        return new DecimalAttributeImpl(this);
    }

    public void copyFrom(@Nonnull DecimalAttribute source) {
        value = source.value();
        type = source.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull DecimalAttribute source) {
        return new Builder(source);
    }

    public DecimalAttributeImpl applyDefaults() {
        return this;
    }


    public static class Builder {

        private final DecimalAttributeImpl instance;

        public Builder() {
            instance = new DecimalAttributeImpl();
        }

        public Builder(@Nonnull DecimalAttribute source) {
            instance = new DecimalAttributeImpl(source);
        }

        public Builder value(double value) {
            instance.setValue(value);
            return this;
        }

        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public DecimalAttributeImpl build() {
            // Returns the builder's own instance, so later builder calls still change the
            // attribute already returned.
            return instance.applyDefaults();
        }
    }

}
