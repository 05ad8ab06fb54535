/*
 * Field-less implementation of the empty result type, following the same copyable-with-builder
 * pattern as the other model classes. With no state, copying does nothing. Every instance of this
 * exact class equals every other, and the builder only creates and returns an instance.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class NoResultsImpl implements NoResults, SCRATCHMutableCopyable<NoResults> {
    public NoResultsImpl(NoResults source) {
        this();
        copyFrom(source);
    }

    public NoResultsImpl() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Still compares exact classes, so an instance equals only another NoResultsImpl, never a
        // subclass or another implementation.
        if (o == null || getClass() != o.getClass()) return false;

        NoResults that = (NoResults) o;

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals treating all instances alike.
        return 0;
    }

    @Override
    public String toString() {
        return "NoResults{" +
                "}";
    }

    public @Nonnull
    NoResults validateNonnull() {
        // There are no fields, so nothing is collected and the method always returns this.
        final List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty())
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));

        return this;
    }

    @Override
    public @Nonnull
    NoResultsImpl newCopy() {
        return new NoResultsImpl(this);
    }

    /**
     * There is nothing to copy, and source is never read.
     */
    @Override
    public void copyFrom(@Nonnull NoResults source) {
    }

    public static @Nonnull
    Builder builder() {
        return new Builder();
    }

    public static @Nonnull
    Builder builder(@Nonnull NoResults source) {
        return new Builder(source);
    }

    public static class Builder {
        private final NoResultsImpl instance;

        public Builder() {
            instance = new NoResultsImpl();
        }

        public Builder(@Nonnull NoResults source) {
            instance = new NoResultsImpl(source);
        }

        public @Nonnull
        NoResultsImpl build() {
            // Returns the builder's own instance each time, so repeated build calls give the same
            // object.
            return instance.applyDefaults();
        }
    }

    public NoResultsImpl applyDefaults() {
        return this;
    }
}
