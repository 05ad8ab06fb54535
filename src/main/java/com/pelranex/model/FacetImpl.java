/*
 * Holds a facet as three strings and a list of counted values, with a nested FacetValueImpl for
 * each entry and a builder for each class. Copying is deep for the list: copyFrom rebuilds it with
 * a new FacetValueImpl per element, while setValues and the builder's values call keep the list
 * passed in. Equality and hashing cover all four fields. Each Builder changes a single instance,
 * and build returns that instance unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class FacetImpl implements Facet, SCRATCHMutableCopyable<Facet> {

    String type;

    String fieldName;

    String title;

    /**
     * May be null. When set through setValues, this is the caller's own list, not a copy, so
     * changes to that list show here.
     */
    List<Facet.FacetValue> values;

    /**
     * Copies through copyFrom, so the new facet gets its own values list and its own value
     * objects, and a null source throws NullPointerException.
     */
    public FacetImpl(Facet source) {
        this();
        copyFrom(source);

    }

    public FacetImpl() {

    }

    public String type() {
        return type;
    }

    public String fieldName() {
        return fieldName;
    }

    public String title() {
        return title;
    }

    public List<Facet.FacetValue> values() {
        return values;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValues(List<Facet.FacetValue> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of getClass, only another FacetImpl can be equal, and the values lists must
        // match element by element through List.equals.
        if (o == null || getClass() != o.getClass()) return false;

        Facet that = (Facet) o;

        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;
        if (fieldName() != null ? !fieldName().equals(that.fieldName()) : that.fieldName() != null) return false;
        if (title() != null ? !title().equals(that.title()) : that.title() != null) return false;
        if (values() != null ? !values().equals(that.values()) : that.values() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the order type, fieldName, title, values, multiplying by 31 at each
        // step; a null field adds 0, so an empty facet hashes to 0.
        int result = type() != null ? type().hashCode() : 0;
        result = 31 * result + (fieldName() != null ? fieldName().hashCode() : 0);
        result = 31 * result + (title() != null ? title().hashCode() : 0);
        result = 31 * result + (values() != null ? values().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Facet{" +
                "type=" + type +
                ", fieldName=" + fieldName +
                ", title=" + title +
                ", values=" + values +
                '}';
    }

    @Nonnull
    public Facet validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public FacetImpl newCopy() {
        return new FacetImpl(this);
    }

    /**
     * Keeps null for a null list and null for each null element, and every other element becomes a
     * new FacetValueImpl, so a source list [v, null] yields [copy of v, null].
     */
    private List<Facet.FacetValue> deepCopyjava_util_List_com_pelranex_model_Facet_FacetValue_(List<Facet.FacetValue> source) {
        if (source == null) return null;
        List<Facet.FacetValue> result = new ArrayList<Facet.FacetValue>();
        for (Facet.FacetValue childSource : source) {
            result.add(childSource == null ? null : new FacetValueImpl(childSource));
        }
        return result;
    }

    public void copyFrom(@Nonnull Facet source) {
        type = source.type();
        fieldName = source.fieldName();
        title = source.title();
        // The strings are shared because they are immutable, but the values list is rebuilt, so
        // edits to either facet's list do not reach the other.
        values = deepCopyjava_util_List_com_pelranex_model_Facet_FacetValue_(source.values());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Facet source) {
        return new Builder(source);
    }

    public FacetImpl applyDefaults() {
        return this;
    }


    /**
     * One facet entry pairing an int count with a string value; equality, hashing and copying
     * follow the same pattern as the outer class.
     */
    public static class FacetValueImpl implements FacetValue, SCRATCHMutableCopyable<FacetValue> {

        int count;

        String value;

        public FacetValueImpl(FacetValue source) {
            this();
            copyFrom(source);

        }

        public FacetValueImpl() {

        }

        public int count() {
            return count;
        }

        public String value() {
            return value;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass limits equality to other FacetValueImpl objects, which is what the deep
            // copy in FacetImpl creates.
            if (o == null || getClass() != o.getClass()) return false;

            FacetValue that = (FacetValue) o;

            if (count() != that.count()) return false;
            if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Starts from count, then multiplies by 31 and adds the value hash, so count 3 with a
            // null value gives 31 * 3 + 0 = 93.
            int result = count();
            result = 31 * result + (value() != null ? value().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "FacetValue{" +
                    "count=" + count +
                    ", value=" + value +
                    '}';
        }

        @Nonnull
        public FacetValue validateNonnull() {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Nonnull
        public FacetValueImpl newCopy() {
            return new FacetValueImpl(this);
        }

        /**
         * Both fields are plain copies, because count is a primitive and value is an immutable
         * string.
         */
        public void copyFrom(@Nonnull FacetValue source) {
            count = source.count();
            value = source.value();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull FacetValue source) {
            return new Builder(source);
        }

        public FacetValueImpl applyDefaults() {
            return this;
        }


        public static class Builder {

            private final FacetValueImpl instance;

            public Builder() {
                instance = new FacetValueImpl();
            }

            public Builder(@Nonnull FacetValue source) {
                instance = new FacetValueImpl(source);
            }

            public Builder count(int count) {
                instance.setCount(count);
                return this;
            }

            public Builder value(String value) {
                instance.setValue(value);
                return this;
            }

            @Nonnull
            public FacetValueImpl build() {
                // Returns the builder's own instance, not a copy, so later setter calls on this
                // builder still change it.
                return instance.applyDefaults();
            }
        }

    }

    public static class Builder {

        private final FacetImpl instance;

        public Builder() {
            instance = new FacetImpl();
        }

        public Builder(@Nonnull Facet source) {
            instance = new FacetImpl(source);
        }

        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        public Builder fieldName(String fieldName) {
            instance.setFieldName(fieldName);
            return this;
        }

        public Builder title(String title) {
            instance.setTitle(title);
            return this;
        }

        /**
         * Stores the given list itself, so a later addValuesElement replaces it with a new list
         * rather than changing it.
         */
        public Builder values(List<Facet.FacetValue> values) {
            instance.setValues(values);
            return this;
        }

        /**
         * Builds a fresh list from the current values plus item on each call, so a list passed to
         * values, even an unmodifiable one, is never mutated. Adding to a null list starts a
         * one-element list, and each call copies all existing entries.
         */
        public Builder addValuesElement(@Nonnull Facet.FacetValue item) {
            List<Facet.FacetValue> items = new ArrayList<Facet.FacetValue>();
            if (instance.values() != null) {
                items.addAll(instance.values());
            }
            items.add(item);
            instance.setValues(items);
            return this;
        }

        @Nonnull
        public FacetImpl build() {
            // Hands back the same instance the builder keeps editing, after applyDefaults, which
            // leaves it unchanged.
            return instance.applyDefaults();
        }
    }

}
