/*
 * Mutable implementation of BooleanAttribute, holding the boolean value and the type string that
 * the CustomAttribute contract exposes through type(). It offers value equality over both fields,
 * copying through copyFrom and newCopy, and a Builder that fills one instance. Nothing here sets
 * type automatically, so callers must supply it.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class BooleanAttributeImpl implements BooleanAttribute, SCRATCHMutableCopyable<BooleanAttribute> {
    boolean value;
    /**
     * Neither the constructor nor applyDefaults sets this, so it stays null until setType,
     * copyFrom or the builder assigns it.
     */
    String type;

    public BooleanAttributeImpl(BooleanAttribute source) {
        this();
        copyFrom(source);
    }

    public BooleanAttributeImpl() {
    }


    public boolean value() {
        return value;
    }

    public String type() {
        return type;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another BooleanAttributeImpl can be equal; type is compared with a null-safe equals
        // below.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BooleanAttribute that = (BooleanAttribute) o;


        if (value() != that.value()) {
            return false;
        }
        if (type() != null ? !type().equals(that.type()) : that.type() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: value true and type null start at 1 and become 31 * 1 + 0 = 31.
        int result = (value() ? 1 : 0);
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BooleanAttribute{" +
                "value=" + value +
                ", type=" + type +
                "}";
    }

    @Nonnull
    public BooleanAttribute validateNonnull() {
        List<String> __missingFields = new ArrayList<String>();
        // No fields are checked, so the list is always empty and the attribute is returned as is.
        if (!__missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: "+ SCRATCHStringUtils.join(__missingFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public BooleanAttributeImpl newCopy() {
        return new BooleanAttributeImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull BooleanAttribute source) {
        // Both fields are copied directly; a null source throws NullPointerException on the first
        // call.
        this.value = source.value();
        this.type = source.type();
    }

    @Nonnull
    public static BooleanAttributeImpl.Builder builder() {
        return new BooleanAttributeImpl.Builder();
    }

    @Nonnull
    public static BooleanAttributeImpl.Builder builder(@Nonnull BooleanAttribute source) {
        return new BooleanAttributeImpl.Builder(source);
    }

    public BooleanAttributeImpl applyDefaults() {
        return this;
    }

    /**
     * Like the response builder, it keeps one instance, so build returns the same object each time
     * and later builder calls change it.
     */
    public static class Builder {
        private final BooleanAttributeImpl instance;

        public Builder() {
            this.instance = new BooleanAttributeImpl();
        }

        public Builder(@Nonnull BooleanAttribute prototype) {
            this.instance = new BooleanAttributeImpl(prototype);
        }

        public BooleanAttributeImpl.Builder value(boolean value) {
            instance.setValue(value);
            return this;
        }

        public BooleanAttributeImpl.Builder type(String value) {
            instance.setType(value);
            return this;
        }

        @Nonnull
        public BooleanAttributeImpl build() {
            return instance.applyDefaults();
        }

    }
}
