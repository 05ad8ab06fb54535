/*
 * Holds a date custom attribute as two strings, its value and its type, with getters, setters,
 * value-based equality and hashing, copying and a builder. The copy constructor and newCopy both
 * go through copyFrom. Builder wraps one instance and its setters change that instance in place.
 * build hands back that same instance after applyDefaults, which changes nothing here.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DateAttributeImpl implements DateAttribute, SCRATCHMutableCopyable<DateAttribute> {

    /**
     * Both fields may be null, and equals, hashCode and toString all treat null as an ordinary
     * value.
     */
    String value;

    String type;

    /**
     * Starts empty and then takes both fields from source through copyFrom, so a null source
     * throws NullPointerException on the first getter call.
     */
    public DateAttributeImpl(DateAttribute source) {
        this();
        copyFrom(source);

    }

    public DateAttributeImpl() {

    }

    public String value() {
        return value;
    }

    public String type() {
        return type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, only another DateAttributeImpl can be equal, not some
        // other DateAttribute implementation holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        DateAttribute that = (DateAttribute) o;

        if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * h(value) + h(type), with null counting as 0; value "a" with
        // a null type gives 31 * 97 = 3007.
        int result = value() != null ? value().hashCode() : 0;
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DateAttribute{" +
                "value=" + value +
                ", type=" + type +
                '}';
    }

    @Nonnull
    public DateAttribute validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        // No field is ever added to nullFields, so this check does not throw and the method
        // returns this.
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public DateAttributeImpl newCopy() {
        return new DateAttributeImpl(this);
    }

    public void copyFrom(@Nonnull DateAttribute source) {
        value = source.value();
        type = source.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull DateAttribute source) {
        return new Builder(source);
    }

    public DateAttributeImpl applyDefaults() {
        return this;
    }


    public static class Builder {

        private final DateAttributeImpl instance;

        public Builder() {
            instance = new DateAttributeImpl();
        }

        public Builder(@Nonnull DateAttribute source) {
            instance = new DateAttributeImpl(source);
        }

        public Builder value(String value) {
            instance.setValue(value);
            return this;
        }

        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public DateAttributeImpl build() {
            // Returns the builder's own instance rather than a copy, so value or type calls made
            // after build still change the returned object.
            return instance.applyDefaults();
        }
    }

}
