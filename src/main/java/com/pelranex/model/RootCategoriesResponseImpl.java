/*
 * Mutable holder for a list of categories behind the read-only RootCategoriesResponse view. It is
 * filled by setters, by the copy constructor, which deep-copies another response through copyFrom,
 * or by the nested Builder. Equality and hashing depend only on the categories list.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RootCategoriesResponseImpl implements RootCategoriesResponse, SCRATCHMutableCopyable<RootCategoriesResponse> {

    /**
     * May be null; setCategories keeps the caller's list by reference, with no copy.
     */
    List<Category> categories;

    // Constructors

    public RootCategoriesResponseImpl(RootCategoriesResponse rootCategoriesResponse) {
        this();
        copyFrom(rootCategoriesResponse);
    }

    public RootCategoriesResponseImpl() {
    }

    // Property getters/setters

    public List<Category> categories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    // Model

    

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The getClass() test limits equality to other RootCategoriesResponseImpl objects, not
        // other implementations of the interface.
        if (o == null || getClass() != o.getClass()) { return false; }

        RootCategoriesResponse that = (RootCategoriesResponse) o;

        if (categories() != null ? !categories().equals(that.categories()) : that.categories() != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        return categories() != null ? categories().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RootCategoriesResponse{" +
                "categories=" + categories +
                '}';
    }

    @Nonnull
    public RootCategoriesResponse validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    // Copy

    @Nonnull
    @Override
    public RootCategoriesResponseImpl newCopy() {
        return new RootCategoriesResponseImpl(this);
    }

    /**
     * Null stays null; otherwise each non-null element becomes new CategoryImpl(value) in a fresh
     * ArrayList, so [c, null] yields [CategoryImpl(c), null].
     */
    private List<Category> deepCopyCategories(List<Category> collection) {
        if (collection == null) {
            return null;
        }
        List<Category> newCollection = new ArrayList<>();
        for (Category value : collection) {
            newCollection.add(value == null ? null : new CategoryImpl(value));
        }
        return newCollection;
    }

    @Override
    public void copyFrom(@Nonnull RootCategoriesResponse from) {
        // Replaces rather than merges any existing categories list; a null from fails at
        // from.categories().
        this.categories = deepCopyCategories(from.categories());
    }

    // Builder

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RootCategoriesResponse instance) {
        return new Builder(instance);
    }

    public static class Builder {
        private final RootCategoriesResponseImpl instance;

        public Builder() {
            this.instance = new RootCategoriesResponseImpl();
        }

        public Builder(@Nonnull RootCategoriesResponse instance) {
            // Builds on a copy, so the response passed in is not modified.
            this.instance = new RootCategoriesResponseImpl(instance);
        }

        public Builder categories(List<Category> categories) {
            this.instance.setCategories(categories);
            return this;
        }

        public Builder addCategoriesElement(@Nonnull Category element) {
            // Allocates a new list on every call, so a list set earlier, even an unmodifiable one,
            // is never altered: categories([a]) then addCategoriesElement(b) stores a new [a, b]
            // and leaves [a] unchanged.
            List<Category> categories = new ArrayList<>();
            if (this.instance.categories() != null) {
                categories.addAll(this.instance.categories());
            }
            categories.add(element);
            this.instance.setCategories(categories);
            return this;
        }

        @Nonnull
        public RootCategoriesResponseImpl build() {
            // Hands out the builder's own instance, not a copy, so builder calls made after
            // build() change the returned object.
            return this.instance.applyDefaults();
        }
    }

    // Defaults

    public RootCategoriesResponseImpl applyDefaults() {
        // Makes no changes; the builder and the mapper both call it as their final step.
        return this;
    }

}
