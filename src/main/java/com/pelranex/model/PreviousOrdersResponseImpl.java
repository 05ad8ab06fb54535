/*
 * Mutable implementation of PreviousOrdersResponse that holds a list of orders and a total count.
 * It is filled through setters, the Builder or copyFrom. Copying goes through deepCopyResults, so
 * a copy gets its own list and new OrderImpl elements instead of the source's instances. Equality
 * and hashing cover both fields. validateNonnull checks no field, so it always returns the
 * instance.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Generated Implementation for PreviousOrdersResponse.
 *
 */
public class PreviousOrdersResponseImpl implements PreviousOrdersResponse, SCRATCHMutableCopyable<PreviousOrdersResponse> {
    List<Order> results;
    int totalCount;

    /**
     * Delegates to copyFrom, so the new instance never shares the source's results list.
     */
    public PreviousOrdersResponseImpl(PreviousOrdersResponse srcPreviousOrdersResponse) {
        this();
        copyFrom(srcPreviousOrdersResponse);
    }

    public PreviousOrdersResponseImpl() {

    }

    public List<Order> results() {
        return this.results;
    }

    public int totalCount() {
        return this.totalCount;
    }

    public void setResults(List<Order> results) {
        this.results = results;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass(), only another PreviousOrdersResponseImpl can be equal,
        // not some other implementation of the interface.
        if (o == null || getClass() != o.getClass()) return false;

        PreviousOrdersResponse that = (PreviousOrdersResponse) o;

        if (results() != null ? !results().equals(that.results()) : that.results() != null) return false;
        return totalCount() == that.totalCount();

    }

    @Override
    public int hashCode() {
        // Example: a null results list hashes as 0, so with totalCount 5 the result is 31 * 0 + 5
        // = 5.
        int result = results() != null ? results().hashCode() : 0;
        result = 31 * result + totalCount();
        return result;
    }

    @Override
    public String toString() {
        return "PreviousOrdersResponse{" + "results=" + results + ", totalCount=" + totalCount + "}";
    }

    @Nonnull
    public PreviousOrdersResponse validateNonnull() {
        final List<String> nonnullNullFields = new ArrayList<String>();
        if (!nonnullNullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public PreviousOrdersResponseImpl newCopy() {
        return new PreviousOrdersResponseImpl(this);
    }

    /**
     * A null list stays null and null elements stay null. Every other element is replaced by new
     * OrderImpl(el), so the copy does not hold the source's Order instances.
     */
    private List<Order> deepCopyResults(List<Order> list) {
        if (list == null) {
            return null;
        }
        final List<Order> copiedList = new ArrayList<Order>();
        for (Order el : list) {
            copiedList.add(el == null ? null : new OrderImpl(el));
        }
        return copiedList;
    }

    public void copyFrom(@Nonnull PreviousOrdersResponse srcPreviousOrdersResponse) {
        this.results = deepCopyResults(srcPreviousOrdersResponse.results());
        this.totalCount = srcPreviousOrdersResponse.totalCount();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull PreviousOrdersResponse src) {
        return new Builder(src);
    }

    public PreviousOrdersResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final PreviousOrdersResponseImpl instance;

        public Builder() {
            instance = new PreviousOrdersResponseImpl();
        }

        public Builder(@Nonnull PreviousOrdersResponse src) {
            this.instance = new PreviousOrdersResponseImpl(src);
        }

        public Builder results(List<Order> results) {
            instance.setResults(results);
            return this;
        }

        public Builder addResultsElement(@Nonnull Order el) {
            // Builds a new list instead of appending in place, so a list passed earlier to
            // results(...) is left unchanged, even if that list is unmodifiable.
            final List<Order> list = new ArrayList<Order>();
            if (instance.results() != null) {
                list.addAll(instance.results());
            }
            list.add(el);
            instance.setResults(list);
            return this;
        }

        public Builder totalCount(int totalCount) {
            instance.setTotalCount(totalCount);
            return this;
        }

        @Nonnull
        public PreviousOrdersResponseImpl build() {
            // Does not call validateNonnull, and it returns the same instance on every call, so
            // later builder calls still change an object that was already built.
            return instance.applyDefaults();
        }
    }
}
