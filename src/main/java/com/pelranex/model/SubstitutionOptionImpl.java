package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable model in which both fields are required. Setters and the builder do not check for null.
 */
public class SubstitutionOptionImpl implements SubstitutionOption, SCRATCHMutableCopyable<SubstitutionOption> {

    @Nonnull
    String value;
    @Nonnull
    String displayName;

    /**
     * Package-private, so other packages create instances through the builder or the copy
     * constructor.
     */
    SubstitutionOptionImpl() {

    }

    public SubstitutionOptionImpl(SubstitutionOption copy) {
        this();
        copyFrom(copy);
    }

    @Nonnull
    @Override
    public String value() {
        return value;
    }

    @Nonnull
    @Override
    public String displayName() {
        return displayName;
    }

    public void setValue(@Nonnull String value) {
        this.value = value;
    }

    public void setDisplayName(@Nonnull String displayName) {
        this.displayName = displayName;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact same runtime class, so other SubstitutionOption implementations
        // are never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        SubstitutionOption that = (SubstitutionOption) o;

        // The null checks remain because an object from the builder can still hold nulls.
        if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;

        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int result = value() != null ? value().hashCode() : 0;
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "SubstitutionOption{" +
                "value=" + value +
                ", displayName=" + displayName +
                '}';
    }

    /**
     * Validate required and non-null fields.
     * @return this object, for chaining.
     * @throws com.dralanor.scratch.model.SCRATCHModelNullFieldException in case of missing required fields.
     */
    @Nonnull
    public SubstitutionOption validateNonnull() {
        // Collects every null required field, so the exception message lists all of them at once,
        // for example "Null nonnull fields: value, displayName".
        List<String> nullFields = new ArrayList<String>();
        if (value() == null) nullFields.add("value");
        if (displayName() == null) nullFields.add("displayName");
        if (!nullFields.isEmpty()) throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        return this;
    }

    /**
     * Creates a copy of this object.
     * @return a copy of this object.
     */
    @Nonnull
    @Override
    public SubstitutionOptionImpl newCopy() {
        return new SubstitutionOptionImpl(this);
    }

    /**
     * Copy the properties of the given object.
     * @param copy the object from which the properties are copied.
     */
    @Override
    public void copyFrom(@Nonnull SubstitutionOption copy) {
        // A shallow copy is enough, since both fields are immutable strings.
        this.value = copy.value();
        this.displayName = copy.displayName();
    }

    /**
     * Creates a new builder for {@link SubstitutionOption}.
     * @return the builder.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new builder for {@link SubstitutionOption}, initialized with the given one.
     * @param initialValue the initial instance value.
     * @return the builder.
     */
    @Nonnull
    public static Builder builder(@Nonnull SubstitutionOption initialValue) {
        return new Builder(initialValue);
    }

    /**
     * Apply {@link SubstitutionOption}'s default field values if necessary.
     * @return this object, for chaining.
     */
    public SubstitutionOptionImpl applyDefaults() {
        return this;
    }

    /**
     * Utility builder for instantiating a {@link SubstitutionOption}.
     */
    @SCRATCHBuilderCheck({"value", "displayName"})
    @SuppressWarnings("UnusedDeclaration")
    public static class Builder {
        private final SubstitutionOptionImpl instance;

        public Builder() {
            instance = new SubstitutionOptionImpl();
        }

        /**
         * @param initialValue the initial instance value.
         */
        public Builder(@Nonnull SubstitutionOption initialValue) {
            instance = new SubstitutionOptionImpl(initialValue);
        }

        /**
         * Sets the value field.
         * @param value the value field.
         * @return the builder, for chaining.
         */
        public Builder value(@Nonnull String value) {
            instance.setValue(value);
            return this;
        }

        /**
         * Sets the displayName field.
         * @param displayName the displayName field.
         * @return the builder, for chaining.
         */
        public Builder displayName(@Nonnull String displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        /**
         * Builds the {@link SubstitutionOption}.
         * @return the instance.
         */
        @Nonnull
        public SubstitutionOptionImpl build() {
            // Does not call validateNonnull, so the returned object may still have null fields.
            return instance.applyDefaults();
        }
    }

}
