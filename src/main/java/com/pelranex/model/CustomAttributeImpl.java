/*
 * Mutable model holding one type string behind the Serializable CustomAttribute interface. It is
 * filled through setType, the copy constructor, copyFrom or the nested Builder, whose build
 * returns the very instance it filled after applyDefaults. Because String is immutable, copyFrom
 * sharing the reference still leaves the copy independent of the source.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CustomAttributeImpl implements CustomAttribute, SCRATCHMutableCopyable<CustomAttribute> {

    /**
     * Null until set; equals, hashCode and toString all accept a null type.
     */
    String type;


    public CustomAttributeImpl(CustomAttribute customAttribute) {
        this();
        this.copyFrom(customAttribute);
    }

    public CustomAttributeImpl() {
    }

    @Override
    public String type() {
        return type;
    }


    public void setType(String value) {
        this.type = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison keeps other CustomAttribute implementations unequal to this one,
        // even with the same type.
        if (o == null || getClass() != o.getClass()) return false;

        CustomAttribute that = (CustomAttribute) o;

        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, consistent with equals treating two null types as equal.
        int result = type() != null ? type().hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "CustomAttribute{" +
                "type=" + type +
                '}';
    }

    @Nonnull
    public CustomAttribute validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public CustomAttributeImpl newCopy() {
        return new CustomAttributeImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final CustomAttribute customAttribute) {
        // A null source throws NullPointerException here, which the copy constructor inherits.
        this.type = customAttribute.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final CustomAttribute properties) {
        return new Builder(properties);
    }

    public CustomAttributeImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * The single instance this builder fills; build hands it out uncopied, so later type calls
         * still change it.
         */
        private final CustomAttributeImpl instance;

        public Builder() {
            this.instance = new CustomAttributeImpl();
        }

        public Builder(@Nonnull final CustomAttribute properties) {
            this.instance = new CustomAttributeImpl(properties);
        }

        public Builder type(String value) {
            this.instance.setType(value);
            return this;
        }


        @Nonnull
        public CustomAttributeImpl build() {
            return instance.applyDefaults();
        }

    }
}
