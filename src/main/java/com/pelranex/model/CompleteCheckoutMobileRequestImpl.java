/*
 * Mutable implementation of the mobile checkout request: three nullable string fields, written
 * through the setters, the Builder or copyFrom. equals and hashCode are both based on the values
 * of all three fields. The copy constructor, newCopy and builder(copy) all route through copyFrom.
 * The Builder hands back the very instance it has been filling.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CompleteCheckoutMobileRequestImpl implements CompleteCheckoutMobileRequest, SCRATCHMutableCopyable<CompleteCheckoutMobileRequest> {
    /**
     * Package-private and nullable; no field is checked for null anywhere in this class.
     */
    String cultureName;

    String cartName;

    String customerId;

    /**
     * Runs the no-arg constructor first, then copies every field from the source. A null source
     * fails on its first accessor call.
     */
    public CompleteCheckoutMobileRequestImpl(CompleteCheckoutMobileRequest copyComplete) {
        this();
        this.copyFrom(copyComplete);
    }

    public CompleteCheckoutMobileRequestImpl() {

    }

    public String cultureName() {
        return cultureName;
    }

    public String cartName() {
        return cartName;
    }

    public String customerId() {
        return customerId;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Compares by exact runtime class, so another implementation of the interface holding the same
     * values is never equal. A field pair matches when both values are null or when String.equals
     * holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompleteCheckoutMobileRequest that = (CompleteCheckoutMobileRequest) o;

        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null) return false;
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) return false;
        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;
        return true;
    }

    /**
     * Folds the three hashes with the 31 multiplier and counts null as 0, which keeps it
     * consistent with equals. With only customerId set to "a", the result is 31*(31*0+0)+97 = 97.
     */
    @Override
    public int hashCode() {
        int result = cultureName() != null ? cultureName().hashCode() : 0;
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        return result;
    }

    /**
     * Null fields print as the text null, as string concatenation does.
     */
    @Override
    public String toString() {
        return "CompleteCheckoutMobileRequest{" +
            "cultureName=" + cultureName +
            ", cartName=" + cartName +
            ", customerId=" + customerId +
        '}';
    }

    /**
     * No field is ever added to nullFields, so the list stays empty and the method returns this
     * without throwing.
     */
    @Nonnull
    public CompleteCheckoutMobileRequest validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Goes through the copy constructor, so the copy holds the same immutable String references as
     * this object.
     */
    @Nonnull
    public CompleteCheckoutMobileRequestImpl newCopy() {
        return new CompleteCheckoutMobileRequestImpl(this);
    }

    /**
     * Overwrites all three fields, nulls included, so no value from before the call survives.
     */
    @Override
    public void copyFrom(@Nonnull CompleteCheckoutMobileRequest copyComplete) {
        cultureName = copyComplete.cultureName();
        cartName = copyComplete.cartName();
        customerId = copyComplete.customerId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CompleteCheckoutMobileRequest copyComplete) {
        return new Builder(copyComplete);
    }

    /**
     * Changes nothing and returns this, so build and the mapper get the same instance back
     * unchanged.
     */
    public CompleteCheckoutMobileRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Wraps one impl instance for its whole life, and each setter call writes straight into it.
     */
    public static class Builder {
        private final CompleteCheckoutMobileRequestImpl instance;

        public Builder() {
            this.instance = new CompleteCheckoutMobileRequestImpl();
        }

        public Builder(@Nonnull CompleteCheckoutMobileRequest copyComplete) {
            this.instance = new CompleteCheckoutMobileRequestImpl(copyComplete);
        }

        public Builder cultureName(String cultureName) {
            this.instance.setCultureName(cultureName);
            return this;
        }

        public Builder cartName(String cartName) {
            this.instance.setCartName(cartName);
            return this;
        }

        public Builder customerId(String customerId) {
            this.instance.setCustomerId(customerId);
            return this;
        }

        /**
         * Returns the same instance every time, not a copy. Setter calls made on the builder after
         * build still change an object that was already handed out.
         */
        @Nonnull
        public CompleteCheckoutMobileRequestImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
