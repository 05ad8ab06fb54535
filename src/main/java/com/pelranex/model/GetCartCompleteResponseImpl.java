/*
 * Holds one nullable Cart as a mutable response model, with equality, copying and a builder. The
 * builder fills a single instance, and build() hands that same instance back after applyDefaults,
 * which changes nothing. The copy constructor and newCopy both go through copyFrom, which gives
 * the copy its own CartImpl instead of the source's Cart reference.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetCartCompleteResponseImpl implements GetCartCompleteResponse, SCRATCHMutableCopyable<GetCartCompleteResponse> {
    Cart shoppingList;

    /**
     * Runs the empty constructor and then copyFrom, so a null other throws NullPointerException
     * inside copyFrom.
     */
    public GetCartCompleteResponseImpl(GetCartCompleteResponse other) {
        this();
        copyFrom(other);
    }

    public GetCartCompleteResponseImpl() {
    }

    @Override
    public Cart shoppingList() {
        return shoppingList;
    }

    public void setShoppingList(Cart shoppingList) {
        this.shoppingList = shoppingList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass(), only another GetCartCompleteResponseImpl can be equal.
        // Any other implementation of the interface is unequal, even with the same cart.
        if (o == null || getClass() != o.getClass()) return false;

        GetCartCompleteResponse that = (GetCartCompleteResponse) o;

        // Null-aware comparison: two null carts are equal, and a null on only one side makes the
        // objects unequal.
        if (shoppingList() != null ? !shoppingList().equals(that.shoppingList()) : that.shoppingList() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null cart hashes to 0, otherwise the hash is the cart's own
        // hash.
        return shoppingList() != null ? shoppingList().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GetCartCompleteResponse{" +
                "shoppingList=" + shoppingList +
            '}';
    }

    @Nonnull
    public GetCartCompleteResponse validateNonnull() {
        // No field is listed here, so the list stays empty and the method returns this.
        List<String> nulls = new ArrayList<>();
        
        if (!nulls.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public GetCartCompleteResponseImpl newCopy() {
        return new GetCartCompleteResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetCartCompleteResponse other) {
        // A null cart stays null. Otherwise a new CartImpl is built from other's cart, so the copy
        // never holds the same Cart object as other.
        shoppingList = other.shoppingList() == null ? null : new CartImpl(other.shoppingList());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetCartCompleteResponse existingInstance) {
        return new Builder(existingInstance);
    }

    /**
     * Sets nothing and returns this, so build() and the mapper return the very instance they
     * filled.
     */
    public GetCartCompleteResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * build() returns this same object, so a later Builder call also changes the instance
         * already handed out.
         */
        private final GetCartCompleteResponseImpl instance;

        public Builder() { 
            instance = new GetCartCompleteResponseImpl();
        }

        public Builder(@Nonnull GetCartCompleteResponse existingInstance) {
            instance = new GetCartCompleteResponseImpl(existingInstance);
        }

        public Builder shoppingList(Cart shoppingList) {
            instance.setShoppingList(shoppingList);
            return this;
        }

        @Nonnull
        public GetCartCompleteResponseImpl build() {
            return instance.applyDefaults();
        }

    }
}
