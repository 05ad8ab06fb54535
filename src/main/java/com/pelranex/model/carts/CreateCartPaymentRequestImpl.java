/*
 * Mutable implementation of the cart payment request that keeps the three strings in
 * package-private fields. The setters, copyFrom and the Builder write those fields, and the
 * interface accessors read them. Instances come from the no-arg constructor, from the copy
 * constructor or newCopy (both go through copyFrom), or from a Builder that fills one instance and
 * returns it from build() after applyDefaults. equals and hashCode use the same three values, so
 * objects that are equal also hash alike.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CreateCartPaymentRequestImpl implements CreateCartPaymentRequest, SCRATCHMutableCopyable<CreateCartPaymentRequest> {
    String customerId;
    String cartName;
    String scopeId;

    /**
     * Takes all three fields from other through its accessors, so other may be any implementation
     * of the interface, not only this class.
     */
    public CreateCartPaymentRequestImpl(CreateCartPaymentRequest other) {
        this();
        copyFrom(other);
    }

    public CreateCartPaymentRequestImpl() {
    }

    @Override
    public String customerId() {
        return customerId;
    }

    @Override
    public String cartName() {
        return cartName;
    }

    @Override
    public String scopeId() {
        return scopeId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means an instance only equals another object of exactly this class. A
        // different implementation of the interface holding the same three strings is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        CreateCartPaymentRequest that = (CreateCartPaymentRequest) o;

        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) return false;
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three values with the usual multiplier of 31, counting null as 0. For
        // example, a request with every field null hashes to 0.
        int result = customerId() != null ? customerId().hashCode() : 0;
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a field that is unset shows as null.
        return "CreateCartPaymentRequest{" +
                "customerId=" + customerId +
                ", cartName=" + cartName +
                ", scopeId=" + scopeId +
                '}';
    }

    @Nonnull
    public CreateCartPaymentRequest validateNonnull() {
        List<String> nullFieldNames = new ArrayList<>();
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CreateCartPaymentRequestImpl newCopy() {
        // Strings are immutable, so the copy can share them and stay independent of this object.
        return new CreateCartPaymentRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CreateCartPaymentRequest other) {
        this.customerId = other.customerId();
        this.cartName = other.cartName();
        this.scopeId = other.scopeId();
    }

    @Nonnull
    public static CreateCartPaymentRequestImpl.Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static CreateCartPaymentRequestImpl.Builder builder(@Nonnull CreateCartPaymentRequest from) {
        return new Builder(from);
    }

    /**
     * Wraps a single instance from the moment it is created. Each setter writes straight into that
     * instance, and build() returns it, so a setter called after build() changes the object
     * already returned.
     */
    public static class Builder {
        private final CreateCartPaymentRequestImpl instance;

        public Builder() {
            this.instance = new CreateCartPaymentRequestImpl();
        }

        public Builder(@Nonnull CreateCartPaymentRequest from) {
            this.instance = new CreateCartPaymentRequestImpl(from);
        }

        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

        public Builder cartName(String cartName) {
            instance.setCartName(cartName);
            return this;
        }

        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @Nonnull
        public CreateCartPaymentRequestImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Sets nothing and returns this. Both Builder.build() and
     * CreateCartPaymentRequestMapper.toObject end with this call.
     */
    public CreateCartPaymentRequestImpl applyDefaults() {
        return this;
    }
}
