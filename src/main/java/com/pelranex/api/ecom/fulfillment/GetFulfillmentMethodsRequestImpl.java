/*
 * Mutable implementation of the fulfillment-methods request, holding three nullable strings with
 * setters, value equality, copying and a fluent Builder. The Builder writes into one instance it
 * owns, and build hands back that same instance after applyDefaults. A builder setter called after
 * build therefore changes the object already returned. The copy constructor and newCopy both go
 * through copyFrom, which reads only the source's accessors, so any GetFulfillmentMethodsRequest
 * can be copied, not just this class.
 */
package com.pelranex.api.ecom.fulfillment;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetFulfillmentMethodsRequestImpl implements GetFulfillmentMethodsRequest, SCRATCHMutableCopyable<GetFulfillmentMethodsRequest> {
    /**
     * Package-private, so other classes in this package can read or write the fields without the
     * setters; each field may be null.
     */
    String customerId;
    String cartName;
    String scopeId;

    public GetFulfillmentMethodsRequestImpl(GetFulfillmentMethodsRequest value) {
        this();
        this.copyFrom(value);
    }

    public GetFulfillmentMethodsRequestImpl() {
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
        // Requires an exact class match, so a different GetFulfillmentMethodsRequest
        // implementation holding equal values is never equal to this one, and the cast below
        // cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        GetFulfillmentMethodsRequest that = (GetFulfillmentMethodsRequest) o;

        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) {
            return false;
        }
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) {
            return false;
        }
        return scopeId() != null ? scopeId().equals(that.scopeId()) : that.scopeId() == null;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme as String and List: a null field contributes 0, so a request
        // whose fields are all null hashes to 0, consistent with equals.
        int result = customerId() != null ? customerId().hashCode() : 0;
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null field appears as the text null.
        return "GetFulfillmentMethodsRequest{" +
                "customerId=" + customerId +
                ", cartName=" + cartName +
                ", scopeId=" + scopeId +
                '}';
    }

    @Nonnull
    public GetFulfillmentMethodsRequest validateNonnull() {
        List<String> nullFieldsNames = new ArrayList<>();

        if (!nullFieldsNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldsNames, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public GetFulfillmentMethodsRequestImpl newCopy() {
        return new GetFulfillmentMethodsRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetFulfillmentMethodsRequest value) {
        // Copies references only; the strings are immutable, so the copy shares nothing that can
        // change.
        customerId = value.customerId();
        cartName = value.cartName();
        scopeId = value.scopeId();
    }

    public static class Builder {
        private final GetFulfillmentMethodsRequestImpl instance;

        public Builder() {
            instance = new GetFulfillmentMethodsRequestImpl();
        }

        /**
         * Starts from a copy of builderDefaults, so the builder's setters never change the object
         * passed in.
         */
        public Builder(@Nonnull GetFulfillmentMethodsRequest builderDefaults) {
            instance = new GetFulfillmentMethodsRequestImpl(builderDefaults);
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
        public GetFulfillmentMethodsRequestImpl build() {
            // Returns the builder's own instance rather than a copy.
            return instance.applyDefaults();
        }
    }

    @Nonnull
    public static GetFulfillmentMethodsRequestImpl.Builder builder() {
        return new GetFulfillmentMethodsRequestImpl.Builder();
    }

    @Nonnull
    public static GetFulfillmentMethodsRequestImpl.Builder builder(@Nonnull GetFulfillmentMethodsRequest builderDefaults) {
        return new GetFulfillmentMethodsRequestImpl.Builder(builderDefaults);
    }

    /**
     * Returns the same object without changing any field; the builder calls it from build.
     */
    public GetFulfillmentMethodsRequestImpl applyDefaults() {
        return this;
    }
}
