/*
 * Mutable holder for one Cart, filled through setCart, the Builder, or copying from another
 * CartResponse. Copying is not the same as setting: copyFrom wraps the source's cart in a new
 * CartImpl, while setCart and the Builder store the given reference as is. equals and hashCode
 * defer to the cart's own equals and hashCode. equals also requires the exact same runtime class.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartResponseImpl implements CartResponse, SCRATCHMutableCopyable<CartResponse> {
    Cart cart;

    public CartResponseImpl(CartResponse original) {
        this();
        copyFrom(original);
    }

    public CartResponseImpl() {
    }

    @Override
    public Cart cart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartResponse cartResponse1 = (CartResponse) o;
        // Equality depends entirely on how the contained cart implements equals; two null carts
        // are equal.
        if (cart() != null ? !cart().equals(cartResponse1.cart()) : cartResponse1.cart() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = cart() != null ? cart().hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "CartResponse{" +
                "cart=" + cart +
                "}";
    }

    @Nonnull
    public CartResponse validateNonnull() {
        // No field here is declared nonnull, so nothing is ever added and this always returns the
        // instance.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException(("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", ")));
        }
        return this;
    }

    @Override
    @Nonnull
    public CartResponseImpl newCopy() {
        return new CartResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CartResponse original) {
        // A copy holds a different Cart object from the source, always a CartImpl even when the
        // source cart was another Cart subclass; a null cart stays null.
        this.cart = original.cart() == null ? null : (Cart) new CartImpl(original.cart());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CartResponse original) {
        return new Builder(original);
    }

    /**
     * Returns this instance after having its default values applied.
     * <p>
     *
     * @return This instance.
     */
    public CartResponseImpl applyDefaults() {
        return this;
    }

    /**
     * Builder Implementation.
     * <p>
     */
    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public static class Builder {
        private final CartResponseImpl instance;

        public Builder(@Nonnull CartResponse original) {
            instance = new CartResponseImpl(original);
        }

        public Builder() {
            instance = new CartResponseImpl();
        }

        // Stores the reference directly, unlike the copy constructor, so later changes to that
        // cart are seen through this response.
        public Builder cart(Cart cart) {
            instance.setCart(cart);
            return this;
        }

        @Nonnull
        public CartResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
