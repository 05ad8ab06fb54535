/*
 * Holds the order returned by a completed checkout in a mutable model behind the
 * CompleteCheckoutResponse interface. An instance is filled through setOrder, through the copy
 * constructor, or through the nested Builder, which fills one instance and hands that same object
 * out from build after applyDefaults. copyFrom rebuilds the source order as a new OrderImpl
 * instead of keeping the source's reference, so newCopy yields a response whose order object is
 * its own.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CompleteCheckoutResponseImpl implements CompleteCheckoutResponse, SCRATCHMutableCopyable<CompleteCheckoutResponse> {

    Order order;



    /**
     * Runs the empty constructor first, then copyFrom; a null argument throws NullPointerException
     * there when order() is called on it.
     */
    public CompleteCheckoutResponseImpl(CompleteCheckoutResponse completeCheckoutResponse) {
        this();
        this.copyFrom(completeCheckoutResponse);
    }

    public CompleteCheckoutResponseImpl() {
    }

    @Override
    public Order order() {
        return order;
    }


    public void setOrder(Order value) {
        this.order = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means another CompleteCheckoutResponse implementation never equals
        // this one, even with an equal order.
        if (o == null || getClass() != o.getClass()) return false;

        CompleteCheckoutResponse that = (CompleteCheckoutResponse) o;

        if (order() != null ? !order().equals(that.order()) : that.order() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null order hashes to 0, in line with equals treating two null orders as equal.
        int result   = order() != null ? order().hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "CompleteCheckoutResponse{" +
                "order=" + order +
                '}';
    }

    @Nonnull
    public CompleteCheckoutResponse validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public CompleteCheckoutResponseImpl newCopy() {
        return new CompleteCheckoutResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final CompleteCheckoutResponse completeCheckoutResponse) {
        this.order = completeCheckoutResponse.order() == null ? null : new OrderImpl(completeCheckoutResponse.order());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final CompleteCheckoutResponse properties) {
        return new Builder(properties);
    }

    public CompleteCheckoutResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * The single instance this builder fills; build returns it uncopied, so setter calls after
         * build still change the object already returned.
         */
        private final CompleteCheckoutResponseImpl instance;

        public Builder() {
            this.instance = new CompleteCheckoutResponseImpl();
        }

        public Builder(@Nonnull final CompleteCheckoutResponse properties) {
            this.instance = new CompleteCheckoutResponseImpl(properties);
        }

        public Builder order(Order value) {
            this.instance.setOrder(value);
            return this;
        }


        @Nonnull
        public CompleteCheckoutResponseImpl build() {
            return instance.applyDefaults();
        }

    }
}
