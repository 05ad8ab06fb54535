/*
 * Mutable response model holding one nullable store id, with value equality, copying and a
 * builder. The copy constructor and newCopy both route through copyFrom, which shares the
 * immutable String. The builder fills a single instance, and build() returns it after
 * applyDefaults, which changes nothing. So a Builder reused after build() keeps changing the
 * object it returned.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetFavoriteStoreResponseImpl implements GetFavoriteStoreResponse, SCRATCHMutableCopyable<GetFavoriteStoreResponse> {
    String storeId;

    /**
     * Runs the empty constructor and then copyFrom, so a null other throws NullPointerException.
     */
    public GetFavoriteStoreResponseImpl(GetFavoriteStoreResponse other) {
        this();
        copyFrom(other);
    }

    public GetFavoriteStoreResponseImpl() {
    }

    @Override
    public String storeId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() equality: only another GetFavoriteStoreResponseImpl can be equal, never
        // another implementation with the same storeId.
        if (o == null || getClass() != o.getClass()) return false;

        GetFavoriteStoreResponse that = (GetFavoriteStoreResponse) o;

        // Null-safe: two null ids are equal, and a null id against a non-null one is unequal.
        if (storeId() != null ? !storeId().equals(that.storeId()) : that.storeId() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, with 0 for a null id.
        return storeId() != null ? storeId().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GetFavoriteStoreResponse{" +
                "storeId=" + storeId +
            '}';
    }

    @Nonnull
    public GetFavoriteStoreResponse validateNonnull() {
        // No fields are collected, so the empty-list branch is skipped and this is returned.
        List<String> nulls = new ArrayList<>();
        
        if (!nulls.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public GetFavoriteStoreResponseImpl newCopy() {
        return new GetFavoriteStoreResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetFavoriteStoreResponse other) {
        // Copies the String reference as is, and null stays null.
        storeId = other.storeId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetFavoriteStoreResponse existingInstance) {
        return new Builder(existingInstance);
    }

    /**
     * Applies no defaults and returns the same instance.
     */
    public GetFavoriteStoreResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * The single instance every setter writes to and that build() returns.
         */
        private final GetFavoriteStoreResponseImpl instance;

        public Builder() { 
            instance = new GetFavoriteStoreResponseImpl();
        }

        public Builder(@Nonnull GetFavoriteStoreResponse existingInstance) {
            instance = new GetFavoriteStoreResponseImpl(existingInstance);
        }

        public Builder storeId(String storeId) {
            instance.setStoreId(storeId);
            return this;
        }

        @Nonnull
        public GetFavoriteStoreResponseImpl build() {
            return instance.applyDefaults();
        }

    }
}
