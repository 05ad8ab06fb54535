package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable model for a string-list attribute. Both fields may be null, and nothing here enforces a
 * value.
 */
public class StringArrayAttributeImpl implements StringArrayAttribute,SCRATCHMutableCopyable<StringArrayAttribute> {

    List<String> value;
    String type;


    /**
     * Copies value into a new list through copyFrom, so later changes to the source list do not
     * show up here.
     */
    public StringArrayAttributeImpl(StringArrayAttribute copy) {
        this();
        copyFrom(copy);
    }

    public StringArrayAttributeImpl() {
    }

    @Override
    public List<String> value() {
        return value;
    }

    @Override
    public String type() {
        return type;
    }

    /**
     * Stores the given list reference as is, so later changes made by the caller stay visible in
     * this object.
     */
    public void setValue(List<String> value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // Equality needs the exact same runtime class, so another StringArrayAttribute
        // implementation with equal fields is not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringArrayAttribute that = (StringArrayAttribute) o;

        // Two null fields count as equal. Lists compare element by element in order.
        if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;

        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, with null hashing to 0, so equal objects hash alike.
        int result = value() != null ? value().hashCode() : 0;
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "StringArrayAttribute{" +
                "value=" + value +
                ", type=" + type +
                '}';
    }

    /**
     * Validate required and non-null fields.
     * @return this object, for chaining.
     * @throws SCRATCHModelNullFieldException in case of missing required fields.
     */
    @Nonnull
    public StringArrayAttribute validateNonnull() {
        // No field of this type is required, so the list stays empty and the method always returns
        // this.
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        return this;
    }

    /**
     * Creates a copy of this object.
     * @return a copy of this object.
     */
    @Nonnull
    @Override
    public StringArrayAttributeImpl newCopy() {
        return new StringArrayAttributeImpl(this);
    }

    /**
     * Builds a new list but shares the String elements, which is enough because strings are
     * immutable. A null input gives null, and an empty input gives a new empty list.
     */
    private List<String> deepCopyStringList(java.util.List<String> items) {
        if (items == null) return null;
        java.util.List<String> copy = new ArrayList<String>();
        
        for (String item : items) {
            copy.add(item);
        }
        
        return copy;
    }

    /**
     * Copy the properties of the given object.
     * @param copy the object from which the properties are copied.
     */
    @Override
    public void copyFrom(@Nonnull StringArrayAttribute copy) {
        // value is copied into a new list while type is shared, because strings are immutable.
        this.value = deepCopyStringList(copy.value());
        this.type = copy.type();
    }

    /**
     * Creates a new builder for {@link StringArrayAttribute}.
     * @return the builder.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new builder for {@link StringArrayAttribute}, initialized with the given one.
     * @param initialValue the initial instance value.
     * @return the builder.
     */
    @Nonnull
    public static Builder builder(@Nonnull StringArrayAttribute initialValue) {
        return new Builder(initialValue);
    }

    /**
     * Apply {@link StringArrayAttribute}'s default field values if necessary.
     * @return this object, for chaining.
     */
    public StringArrayAttributeImpl applyDefaults() {
        // No defaults are defined, so the object comes back unchanged.
        return this;
    }

    /**
     * Utility builder for instantiating a {@link StringArrayAttribute}.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static class Builder {
        /**
         * build() returns this same instance, so changes made through the builder after build()
         * also change the built object.
         */
        private final StringArrayAttributeImpl instance;

        public Builder() {
            instance = new StringArrayAttributeImpl();
        }

        /**
         * @param initialValue the initial instance value.
         */
        public Builder(@Nonnull StringArrayAttribute initialValue) {
            instance = new StringArrayAttributeImpl(initialValue);
        }

        /**
         * Sets the value field.
         * @param value the value field.
         * @return the builder, for chaining.
         */
        public Builder value(java.util.List<String> value) {
            // Keeps the caller's list by reference and does not copy it.
            instance.setValue(value);
            return this;
        }

        /**
         * Adds an element to the value list field.
         * @param value the element to add.
         * @return the builder, for chaining.
         */
        public Builder addValueElement(@Nonnull String value) {
            // Copies into a new list on every add instead of changing the current one in place, so
            // a list passed to value() is never mutated. Example: if value is [a], adding b stores
            // a new list [a, b].
            java.util.List<String> fieldValue = new ArrayList<String>();
            if (instance.value() != null) {
                fieldValue.addAll(instance.value());
            }
            fieldValue.add(value);
            instance.setValue(fieldValue);
            return this;
        }
        
        /**
         * Sets the type field.
         * @param type the type field.
         * @return the builder, for chaining.
         */
        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        /**
         * Builds the {@link StringArrayAttribute}.
         * @return the instance.
         */
        @Nonnull
        public StringArrayAttributeImpl build() {
            return instance.applyDefaults();
        }
    }

}
