/*
 * Mutable model behind GetCartsRequest holding one nullable culture name, with value equality,
 * copying and a builder. The copy constructor and newCopy go through copyFrom, which shares the
 * immutable String. The builder fills one instance, and build() returns it after applyDefaults,
 * which leaves it unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetCartsRequestImpl implements GetCartsRequest, SCRATCHMutableCopyable<GetCartsRequest> {
    String cultureName;

    /**
     * Delegates to copyFrom, so a null other throws NullPointerException there.
     */
    public GetCartsRequestImpl(GetCartsRequest other) {
        this();
        copyFrom(other);
    }

    public GetCartsRequestImpl() {
    }

    @Override
    public String cultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a different GetCartsRequest implementation is never equal, even with
        // the same cultureName.
        if (o == null || getClass() != o.getClass()) return false;

        GetCartsRequest that = (GetCartsRequest) o;

        // Two null names are equal, and null against a non-null name is not.
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null name hashes to 0.
        return cultureName() != null ? cultureName().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GetCartsRequest{" +
                "cultureName=" + cultureName +
            '}';
    }

    @Nonnull
    public GetCartsRequest validateNonnull() {
        // Nothing is added to the list, so no exception is thrown and this is returned.
        List<String> nulls = new ArrayList<>();
        
        if (!nulls.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public GetCartsRequestImpl newCopy() {
        return new GetCartsRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetCartsRequest other) {
        // Only the reference is copied, and a null name carries over as null.
        cultureName = other.cultureName();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetCartsRequest existingInstance) {
        return new Builder(existingInstance);
    }

    public GetCartsRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * build() returns this object itself, so setting a value through the Builder afterwards
         * alters the built request.
         */
        private final GetCartsRequestImpl instance;

        public Builder() { 
            instance = new GetCartsRequestImpl();
        }

        public Builder(@Nonnull GetCartsRequest existingInstance) {
            instance = new GetCartsRequestImpl(existingInstance);
        }

        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @Nonnull
        public GetCartsRequestImpl build() {
            return instance.applyDefaults();
        }

    }
}
