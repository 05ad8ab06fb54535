/*
 * Mutable model for a bulk add-to-cart response that holds one optional updated Cart. The copy
 * constructor and copyFrom wrap the source cart in a new CartImpl rather than sharing it. Builder
 * sets the field directly, and build returns that same instance. There are no required fields, so
 * validateNonnull has nothing to check.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class BulkAddToCartResponseImpl implements BulkAddToCartResponse, SCRATCHMutableCopyable<BulkAddToCartResponse> {
    Cart updatedCart;

    public BulkAddToCartResponseImpl(BulkAddToCartResponse copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    /**
     * Public, unlike the request's no-arg constructor, so callers can create an empty response
     * directly.
     */
    public BulkAddToCartResponseImpl() {
    }

    @Override
    public Cart updatedCart() {
        return updatedCart;
    }

    /**
     * Stores the cart as given; only copyFrom makes its own CartImpl.
     */
    public void setUpdatedCart(Cart updatedCart) {
        this.updatedCart = updatedCart;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BulkAddToCartResponse that = (BulkAddToCartResponse) o;

        // Two null carts count as equal, and a null cart hashes to 0.
        if (updatedCart() != null ? !updatedCart().equals(that.updatedCart()) : that.updatedCart() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = updatedCart() != null ? updatedCart().hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "BulkAddToCartResponse{" +
                "updatedCart=" + updatedCart +
                '}';
    }

    @Nonnull
    public BulkAddToCartResponse validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        // Nothing is ever added to the list, so this always returns this.
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public BulkAddToCartResponseImpl newCopy() {
        return new BulkAddToCartResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull BulkAddToCartResponse original) {
        // A null cart stays null. Otherwise a new CartImpl is built from the source cart, so the
        // copy never holds the source's Cart object.
        updatedCart = original.updatedCart() == null ? null : new CartImpl(original.updatedCart());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull BulkAddToCartResponse copyFrom) {
        return new Builder(copyFrom);
    }

    public BulkAddToCartResponseImpl applyDefaults() {
        return this;
    }


    public static class Builder {
        private final BulkAddToCartResponseImpl instance;

        public Builder() {
            instance = new BulkAddToCartResponseImpl();
        }

        public Builder(@Nonnull BulkAddToCartResponse copyFrom) {
            instance = new BulkAddToCartResponseImpl(copyFrom);
        }

        public Builder updatedCart(Cart updatedCart) {
            instance.setUpdatedCart(updatedCart);
            return this;
        }

        @Nonnull
        public BulkAddToCartResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
