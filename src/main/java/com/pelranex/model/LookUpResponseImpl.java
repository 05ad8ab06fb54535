/*
 * Mutable implementations of LookUpResponse and its nested LookUpValue, with field-based equality,
 * hashing, string form and copying. The copy constructors run the empty constructor and then
 * copyFrom. copyFrom copies display names into new LocalizableStringImpl objects and the values
 * list element by element into new LookUpValueImpl objects. Each builder wraps one instance,
 * changes it through the setters and returns it from build() after applyDefaults, which here
 * returns the instance unchanged. Because the builder keeps that same instance, calls made after
 * build() still change the object already returned.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class LookUpResponseImpl implements LookUpResponse, SCRATCHMutableCopyable<LookUpResponse> {

    LocalizableString displayName;

    /**
     * Holds the list reference exactly as set. setValues stores the caller's list, so later
     * changes to that list show through here.
     */
    List<LookUpValue> values;

    public LookUpResponseImpl(LookUpResponse lookUpResponse) {
        this();
        copyFrom(lookUpResponse);
    }

    public LookUpResponseImpl() {
    }

    @Override
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public List<LookUpValue> values() {
        return values;
    }

    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    public void setValues(List<LookUpValue> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance never equals some other LookUpResponse
        // implementation, or a subclass, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        final LookUpResponse that = (LookUpResponse) o;

        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (values() != null ? !values().equals(that.values()) : that.values() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over displayName, then values, with 0 for null. For example,
        // both fields null gives 31*0+0 = 0.
        int result = displayName() != null ? displayName().hashCode() : 0;
        result = 31 * result + (values() != null ? values().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LookUpResponse{" +
            "displayName=" + displayName +
            ", values=" + values +
            '}';
    }

    @Nonnull
    public LookUpResponse validateNonnull() {
        // No field is checked here, so nullFields stays empty and the method returns this.
        List<String> nullFields = new ArrayList<String>();

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public LookUpResponseImpl newCopy() {
        return new LookUpResponseImpl(this);
    }

    /**
     * A null list stays null and null elements stay null. Every other element becomes a new
     * LookUpValueImpl in a fresh, modifiable ArrayList, even when the source was the unmodifiable
     * list the mapper produces.
     */
    private List<LookUpValue> deepCopyValues(final List<LookUpValue> values) {
        if (values == null) {
            return null;
        }

        final List<LookUpValue> result = new ArrayList<LookUpValue>();

        for (final LookUpResponse.LookUpValue value : values) {
            result.add(value == null ? null : new LookUpResponseImpl.LookUpValueImpl(value));
        }

        return result;
    }

    @Override
    public void copyFrom(@Nonnull final LookUpResponse lookUpResponse) {
        // The argument must not be null, since both of its getters are called. Only displayName
        // and the values entries are copied into new objects.
        displayName = lookUpResponse.displayName() == null ? null : new LocalizableStringImpl(lookUpResponse.displayName());
        values = deepCopyValues(lookUpResponse.values());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull LookUpResponse from) {
        return new Builder(from);
    }

    public LookUpResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final LookUpResponseImpl instance;

        public Builder() {
            instance = new LookUpResponseImpl();
        }

        public Builder(@Nonnull LookUpResponse from) {
            instance = new LookUpResponseImpl(from);
        }

        public Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        public Builder values(List<LookUpValue> values) {
            instance.setValues(values);
            return this;
        }

        /**
         * Copies the current entries into a fresh ArrayList before appending, so it works when
         * values() is unmodifiable and never alters a list passed earlier to values(...). For
         * example, with 2 existing entries it stores a new 3-element list.
         */
        public Builder addValuesElement(@Nonnull LookUpValue values) {
            List<LookUpValue> list = new ArrayList<LookUpValue>();
            if (instance.values() != null) {
                list.addAll(instance.values());
            }
            list.add(values);
            instance.setValues(list);
            return this;
        }

        @Nonnull
        public LookUpResponseImpl build() {
            // Returns the same wrapped instance on every call, not a copy.
            return instance.applyDefaults();
        }
    }

    /**
     * Mutable lookup entry. Its copyFrom copies displayName into a new object but shares the
     * String value, which is immutable.
     */
    public static class LookUpValueImpl implements LookUpValue, SCRATCHMutableCopyable<LookUpValue> {

        LocalizableString displayName;

        /**
         * A primitive field, so an entry that was never set reads false rather than null.
         */
        boolean isActive;

        /**
         * A primitive field, so an entry that was never set reads 0.
         */
        int sortOrder;

        String value;

        public LookUpValueImpl(LookUpValue lookUpValue) {
            this();
            copyFrom(lookUpValue);
        }

        public LookUpValueImpl() {
        }

        @Override
        public LocalizableString displayName() {
            return displayName;
        }

        @Override
        public boolean isActive() {
            return isActive;
        }

        @Override
        public int sortOrder() {
            return sortOrder;
        }

        @Override
        public String value() {
            return value;
        }

        public void setDisplayName(LocalizableString displayName) {
            this.displayName = displayName;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact class match, as in the outer type. All four fields take part, with the two
            // primitives compared directly.
            if (o == null || getClass() != o.getClass()) return false;

            final LookUpValue that = (LookUpValue) o;

            if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
                return false;
            if (isActive() != that.isActive()) return false;
            if (sortOrder() != that.sortOrder()) return false;
            if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // For example, displayName null, isActive true, sortOrder 2 and value null give 0,
            // then 31*0+1 = 1, then 31*1+2 = 33, then 31*33+0 = 1023.
            int result = displayName() != null ? displayName().hashCode() : 0;
            result = 31 * result + (isActive() ? 1 : 0);
            result = 31 * result + sortOrder();
            result = 31 * result + (value() != null ? value().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "LookUpValue{" +
                "displayName=" + displayName +
                ", isActive=" + isActive +
                ", sortOrder=" + sortOrder +
                ", value=" + value +
                '}';
        }

        @Nonnull
        public LookUpValue validateNonnull() {
            List<String> nullFields = new ArrayList<String>();

            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public LookUpValueImpl newCopy() {
            return new LookUpValueImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull final LookUpValue lookUpValue) {
            // displayName gets a new LocalizableStringImpl, the primitives are copied by value,
            // and value keeps the same String reference.
            displayName = lookUpValue.displayName() == null ? null : new LocalizableStringImpl(lookUpValue.displayName());
            isActive = lookUpValue.isActive();
            sortOrder = lookUpValue.sortOrder();
            value = lookUpValue.value();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull LookUpValue from) {
            return new Builder(from);
        }

        public LookUpValueImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final LookUpValueImpl instance;

            public Builder() {
                instance = new LookUpValueImpl();
            }

            public Builder(@Nonnull LookUpValue from) {
                instance = new LookUpValueImpl(from);
            }

            public Builder displayName(LocalizableString displayName) {
                instance.setDisplayName(displayName);
                return this;
            }

            public Builder isActive(boolean isActive) {
                instance.setIsActive(isActive);
                return this;
            }

            public Builder sortOrder(int sortOrder) {
                instance.setSortOrder(sortOrder);
                return this;
            }

            public Builder value(String value) {
                instance.setValue(value);
                return this;
            }

            @Nonnull
            public LookUpValueImpl build() {
                // As with the outer builder, this returns the builder's single instance unchanged.
                return instance.applyDefaults();
            }
        }
    }
}
