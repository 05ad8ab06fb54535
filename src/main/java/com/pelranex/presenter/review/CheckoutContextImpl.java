/*
 * Mutable CheckoutContext with a builder, copy support and value equality over its single cart
 * field. Every copy path goes through copyFrom: the copy constructor, newCopy and Builder(model).
 * copyFrom wraps the source cart in a new CartImpl, so the copy does not hold the same Cart object
 * as the source. validateNonnull and applyDefaults check and change nothing, and both return the
 * instance itself.
 */
package com.pelranex.presenter.review;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutContextImpl implements CheckoutContext, SCRATCHMutableCopyable<CheckoutContext> {

    /**
     * Package-private and may be null. Within this class only the setter and copyFrom write it.
     */
    Cart initialCart;

    /**
     * model must be non-null, since copyFrom reads model.initialCart() directly.
     */
    public CheckoutContextImpl(CheckoutContext model) {
        this();
        copyFrom(model);
    }

    public CheckoutContextImpl() {

    }

    public Cart initialCart() {
        return initialCart;
    }

    public void setInitialCart(Cart initialCart) {
        this.initialCart = initialCart;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Compares exact runtime classes, so this never equals a different CheckoutContext
        // implementation, even one with an equal cart.
        if (object == null || getClass() != object.getClass()) return false;
        CheckoutContext that = (CheckoutContext) object;
        // Null-safe cart comparison: two null carts are equal, while null against non-null is not.
        if (this.initialCart() != null ? !this.initialCart().equals(that.initialCart()) : that.initialCart() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With one field this reduces to the cart's own hash, since 31 * 0 + h = h, or to 0 for a
        // null cart.
        result = 31 * result + ((initialCart() != null) ? initialCart().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutContext{" +
                "initialCart=" + initialCart +
                "}";
    }

    @Nonnull
    public CheckoutContext validateNonnull() {
        // No field is added to this list, so the check below never fires and the method returns
        // this.
        List<String> nullNonnullFields = new ArrayList<String>();




        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public CheckoutContextImpl newCopy() {
        return new CheckoutContextImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CheckoutContext model) {
        // A null source cart stays null. Otherwise a new CartImpl is built from the source cart
        // instead of sharing the reference.
        this.initialCart = model.initialCart() == null ? null : new CartImpl(model.initialCart());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CheckoutContext model) {
        return new Builder(model);
    }

    public static class Builder {

        /**
         * The builder owns one instance, and build() returns that same object. Setter calls made
         * after build() therefore change the already built result.
         */
        private final CheckoutContextImpl instance;

        public Builder() {
            instance = new CheckoutContextImpl();
        }

        /**
         * Starts from a copy of model, so changes made through this builder leave model untouched.
         */
        public Builder(@Nonnull CheckoutContext model) {
            instance = new CheckoutContextImpl(model);
        }

        public Builder initialCart(Cart value) {
            this.instance.setInitialCart(value);
            return this;
        }



        @Nonnull
        public CheckoutContextImpl build() {
            return instance.applyDefaults();
        }

    }

    public CheckoutContextImpl applyDefaults() {


        return this;
    }
}
