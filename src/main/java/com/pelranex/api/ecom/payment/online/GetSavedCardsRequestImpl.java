/*
 * Mutable implementation of GetSavedCardsRequest holding four nullable strings, filled through
 * setters, copyFrom or the nested Builder. The copy constructor and newCopy both rely on copyFrom,
 * so it must list every field for copies to be complete. Builder writes into one instance, and
 * build returns it after applyDefaults, which changes nothing. equals and hashCode use the four
 * values in the same order and must be kept aligned.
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
public class GetSavedCardsRequestImpl implements GetSavedCardsRequest, SCRATCHMutableCopyable<GetSavedCardsRequest> {
    String cartName;
    String customerId;
    String paymentProviderName;
    String scopeId;

    /**
     * Delegates to copyFrom, which calls the source's accessors at once, so the argument must not
     * be null.
     */
    public GetSavedCardsRequestImpl(GetSavedCardsRequest getSavedCardsRequest) {
        this();
        copyFrom(getSavedCardsRequest);
    }

    public GetSavedCardsRequestImpl() {
    }

    public String cartName() {
        return this.cartName;
    }

    public String customerId() {
        return this.customerId;
    }

    public String paymentProviderName() {
        return this.paymentProviderName;
    }

    public String scopeId() {
        return this.scopeId;
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPaymentProviderName(String paymentProviderName) {
        this.paymentProviderName = paymentProviderName;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime class must match exactly, so another GetSavedCardsRequest implementation
        // with the same values is not equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetSavedCardsRequest getSavedCardsRequest = (GetSavedCardsRequest) obj;
        // Each pair is equal when both values are null or when String.equals holds.
        if (cartName() != null) {
            if (!cartName().equals(getSavedCardsRequest.cartName())) {
                return false;
            }
        } else if (getSavedCardsRequest.cartName() != null) {
            return false;
        }
        if (customerId() != null) {
            if (!customerId().equals(getSavedCardsRequest.customerId())) {
                return false;
            }
        } else if (getSavedCardsRequest.customerId() != null) {
            return false;
        }
        if (paymentProviderName() != null) {
            if (!paymentProviderName().equals(getSavedCardsRequest.paymentProviderName())) {
                return false;
            }
        } else if (getSavedCardsRequest.paymentProviderName() != null) {
            return false;
        }
        if (scopeId() != null) {
            if (!scopeId().equals(getSavedCardsRequest.scopeId())) {
                return false;
            }
        } else if (getSavedCardsRequest.scopeId() != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields with 31 in field order; with only scopeId set, the earlier terms are
        // all zero and the result is scopeId().hashCode(), while with only cartName set its hash
        // is multiplied by 31 three times, that is by 29791.
        return ((((((cartName() != null ? cartName().hashCode() : 0) * 31) + (customerId() != null ? customerId().hashCode() : 0)) * 31) + (paymentProviderName() != null ? paymentProviderName().hashCode() : 0)) * 31) + (scopeId() != null ? scopeId().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "GetSavedCardsRequest{cartName=" + this.cartName + ", customerId=" + this.customerId + ", paymentProviderName=" + this.paymentProviderName + ", scopeId=" + this.scopeId + "}";
    }

    @Nonnull
    public GetSavedCardsRequest validateNonnull() {
        List nullFields = new ArrayList();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override // com.dralanor.scratch.model.SCRATCHMutableCopyable
    @Nonnull
    public GetSavedCardsRequestImpl newCopy() {
        // A new instance filled by copyFrom, so later setters on either copy leave the other
        // unchanged; the strings are shared, but String is immutable.
        return new GetSavedCardsRequestImpl(this);
    }

    @Override // com.dralanor.scratch.model.SCRATCHMutableCopyable
    public void copyFrom(@Nonnull GetSavedCardsRequest getSavedCardsRequest) {
        this.cartName = getSavedCardsRequest.cartName();
        this.customerId = getSavedCardsRequest.customerId();
        this.paymentProviderName = getSavedCardsRequest.paymentProviderName();
        this.scopeId = getSavedCardsRequest.scopeId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetSavedCardsRequest getSavedCardsRequest) {
        return new Builder(getSavedCardsRequest);
    }

    /**
     * No defaults exist for this type, so the same object comes back unchanged.
     */
    public GetSavedCardsRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Creates a single instance along with the builder; each method writes into it and returns the
     * builder for chaining.
     */
    public static class Builder {
        private final GetSavedCardsRequestImpl instance;

        public Builder() {
            this.instance = new GetSavedCardsRequestImpl();
        }

        public Builder(@Nonnull GetSavedCardsRequest getSavedCardsRequest) {
            this.instance = new GetSavedCardsRequestImpl(getSavedCardsRequest);
        }

        public Builder cartName(String cartName) {
            this.instance.setCartName(cartName);
            return this;
        }

        public Builder customerId(String customerId) {
            this.instance.setCustomerId(customerId);
            return this;
        }

        public Builder paymentProviderName(String paymentProviderName) {
            this.instance.setPaymentProviderName(paymentProviderName);
            return this;
        }

        public Builder scopeId(String scopeId) {
            this.instance.setScopeId(scopeId);
            return this;
        }

        @Nonnull
        public GetSavedCardsRequestImpl build() {
            // Returns the builder's own instance, not a copy, so further builder calls after build
            // still change the returned object.
            return this.instance.applyDefaults();
        }
    }
}
