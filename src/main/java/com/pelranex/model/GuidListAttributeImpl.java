/*
 * Mutable model of a custom attribute that carries a list of strings plus a type string. It is
 * built the same way as the other model classes: fields behind getters and setters, value-based
 * equals and hashCode, a copy constructor that runs copyFrom, and a Builder that fills in one
 * instance and returns that same instance from build.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GuidListAttributeImpl implements GuidListAttribute, SCRATCHMutableCopyable<GuidListAttribute> {

    /**
     * Stored as given by setValue and by the Builder's value method, so the caller's list stays
     * shared.
     */
    List<String> value;
    String type;

    public GuidListAttributeImpl(GuidListAttribute copy) {
        this();
        copyFrom(copy);
    }

    public GuidListAttributeImpl() {
    }

    @Override
    public List<String> value() {
        return value;
    }

    @Override
    public String type() {
        return type;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, only another GuidListAttributeImpl can be equal, even if
        // a different implementation holds the same value and type.
        if (o == null || getClass() != o.getClass()) return false;

        GuidListAttribute that = (GuidListAttribute) o;

        if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = value() != null ? value().hashCode() : 0;
        // With an empty value list and a null type, the result is 31 * 1 + 0 = 31, since an empty
        // list hashes to 1.
        result = 31 * result + (type() != null ? type().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GuidListAttribute{");

        sb.append("value=").append(value);
        sb.append(", ");
        sb.append("type=").append(type);

        sb.append("}");
        return sb.toString();
    }

    @Nonnull
    public GuidListAttribute validateNonnull() {
        List<String> nullNonnullField = new ArrayList<>();

        if (!nullNonnullField.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullField, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public GuidListAttributeImpl newCopy() {
        return new GuidListAttributeImpl(this);
    }


    /**
     * Returns null for a null list, and otherwise a new mutable ArrayList in the same order; the
     * String elements themselves are shared, which is enough because strings are immutable.
     */
    private List<String> deepCopyStringList(List<String> list) {
        if (list == null) {
            return null;
        }

        List<String> copy = new ArrayList<>();
        for (String toCopy : list) {
            copy.add(toCopy == null ? null : toCopy);
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull GuidListAttribute toCopy) {
        this.value = deepCopyStringList(toCopy.value());
        // type is a String and is copied by reference.
        this.type = toCopy.type();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GuidListAttribute source) {
        return new Builder(source);
    }

    public static class Builder {

        /**
         * build returns this instance itself, so setter calls made after build change the object
         * already returned.
         */
        private final GuidListAttributeImpl instance;

        public Builder() {
            this.instance = new GuidListAttributeImpl();
        }

        public Builder(@Nonnull GuidListAttribute copy) {
            this.instance = new GuidListAttributeImpl(copy);
        }

        public Builder value(List<String> value) {
            this.instance.setValue(value);

            return this;
        }

        /**
         * Appends by copying the current list into a new ArrayList, so a list given earlier
         * through value is left unchanged; for example, after value(List.of("x")),
         * addValueElement("y") stores a new [x, y].
         */
        public Builder addValueElement(@Nonnull String value) {
            final List<String> list = new ArrayList<>();
            if (this.instance.value() != null) {
                list.addAll(this.instance.value());
            }

            list.add(value);

            this.instance.setValue(list);

            return this;
        }

        public Builder type(String type) {
            this.instance.setType(type);

            return this;
        }

        @Nonnull
        public GuidListAttributeImpl build() {
            return instance.applyDefaults();
        }
    }

    public GuidListAttributeImpl applyDefaults() {

        return this;
    }


}
