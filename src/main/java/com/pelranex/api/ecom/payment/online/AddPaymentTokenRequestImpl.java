/*
 * Mutable implementation of AddPaymentTokenRequest that holds five values, set through setters,
 * through copyFrom from any other implementation, or through the nested Builder. The copy
 * constructor and newCopy both go through copyFrom, so a field added later must also be listed
 * there to be carried into copies. Builder fills one private instance, and build passes it through
 * applyDefaults, which leaves it unchanged and returns it. equals, hashCode and toString read the
 * same five values in the same order, so they stay consistent only if they are edited together.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fields have package access, so other classes in this package can read and write them without
 * going through the setters.
 */
public class AddPaymentTokenRequestImpl implements AddPaymentTokenRequest, SCRATCHMutableCopyable<AddPaymentTokenRequest> {
    String cartName;
    String cultureName;
    String customerId;
    boolean isSingleUseToken;
    String token;

    /**
     * Copies every value from the given request; the argument must not be null, because copyFrom
     * calls its accessors right away.
     */
    public AddPaymentTokenRequestImpl(AddPaymentTokenRequest addPaymentTokenRequest) {
        this();
        copyFrom(addPaymentTokenRequest);
    }

    public AddPaymentTokenRequestImpl() {
    }

    public String cartName() {
        return this.cartName;
    }

    public String cultureName() {
        return this.cultureName;
    }

    public String customerId() {
        return this.customerId;
    }

    public boolean isSingleUseToken() {
        return this.isSingleUseToken;
    }

    public String token() {
        return this.token;
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIsSingleUseToken(boolean isSingleUseToken) {
        this.isSingleUseToken = isSingleUseToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime class must match exactly, so a different AddPaymentTokenRequest
        // implementation holding the same values is not equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddPaymentTokenRequest addPaymentTokenRequest = (AddPaymentTokenRequest) obj;
        // Each string pair counts as equal when both are null or when String.equals holds;
        // isSingleUseToken is compared directly further down.
        if (cartName() != null) {
            if (!cartName().equals(addPaymentTokenRequest.cartName())) {
                return false;
            }
        } else if (addPaymentTokenRequest.cartName() != null) {
            return false;
        }
        if (cultureName() != null) {
            if (!cultureName().equals(addPaymentTokenRequest.cultureName())) {
                return false;
            }
        } else if (addPaymentTokenRequest.cultureName() != null) {
            return false;
        }
        if (customerId() != null) {
            if (!customerId().equals(addPaymentTokenRequest.customerId())) {
                return false;
            }
        } else if (addPaymentTokenRequest.customerId() != null) {
            return false;
        }
        if (isSingleUseToken() != addPaymentTokenRequest.isSingleUseToken()) {
            return false;
        }
        if (token() != null) {
            if (!token().equals(addPaymentTokenRequest.token())) {
                return false;
            }
        } else if (addPaymentTokenRequest.token() != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields with 31 in the same order as equals; for example, with every string
        // null and isSingleUseToken true, the running value goes 0, 0, 0, 1, then 1*31+0 = 31.
        return ((((((((cartName() != null ? cartName().hashCode() : 0) * 31) + (cultureName() != null ? cultureName().hashCode() : 0)) * 31) + (customerId() != null ? customerId().hashCode() : 0)) * 31) + (isSingleUseToken() ? 1 : 0)) * 31) + (token() != null ? token().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "AddPaymentTokenRequest{cartName=" + this.cartName + ", cultureName=" + this.cultureName + ", customerId=" + this.customerId + ", isSingleUseToken=" + this.isSingleUseToken + ", token=" + this.token + "}";
    }

    @Nonnull
    public AddPaymentTokenRequest validateNonnull() {
        List nullFields = new ArrayList();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override // com.dralanor.scratch.model.SCRATCHMutableCopyable
    @Nonnull
    public AddPaymentTokenRequestImpl newCopy() {
        // Returns a fresh instance filled through copyFrom, so later setter calls on either object
        // do not affect the other.
        return new AddPaymentTokenRequestImpl(this);
    }

    @Override // com.dralanor.scratch.model.SCRATCHMutableCopyable
    public void copyFrom(@Nonnull AddPaymentTokenRequest addPaymentTokenRequest) {
        this.cartName = addPaymentTokenRequest.cartName();
        this.cultureName = addPaymentTokenRequest.cultureName();
        this.customerId = addPaymentTokenRequest.customerId();
        this.isSingleUseToken = addPaymentTokenRequest.isSingleUseToken();
        this.token = addPaymentTokenRequest.token();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull AddPaymentTokenRequest addPaymentTokenRequest) {
        return new Builder(addPaymentTokenRequest);
    }

    /**
     * Sets no defaults for this type and returns the same object, so build and the mapper can call
     * it without changing any value.
     */
    public AddPaymentTokenRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Wraps a single instance created up front; each method writes straight into it and returns
     * the builder for chaining.
     */
    public static class Builder {
        private final AddPaymentTokenRequestImpl instance;

        public Builder() {
            this.instance = new AddPaymentTokenRequestImpl();
        }

        public Builder(@Nonnull AddPaymentTokenRequest addPaymentTokenRequest) {
            this.instance = new AddPaymentTokenRequestImpl(addPaymentTokenRequest);
        }

        public Builder cartName(String cartName) {
            this.instance.setCartName(cartName);
            return this;
        }

        public Builder cultureName(String cultureName) {
            this.instance.setCultureName(cultureName);
            return this;
        }

        public Builder customerId(String customerId) {
            this.instance.setCustomerId(customerId);
            return this;
        }

        public Builder isSingleUseToken(boolean isSingleUseToken) {
            this.instance.setIsSingleUseToken(isSingleUseToken);
            return this;
        }

        public Builder token(String token) {
            this.instance.setToken(token);
            return this;
        }

        @Nonnull
        public AddPaymentTokenRequestImpl build() {
            // Hands out the builder's own instance rather than a copy, so calling setters on the
            // same builder after build still changes the returned object.
            return this.instance.applyDefaults();
        }
    }
}
