/*
 * Holds a payment method's six values in fields that can be set one at a time, copied from another
 * PaymentMethod, or filled through the Builder, whose calls go through the public setters. equals,
 * hashCode and toString all use the same six fields.
 */
package com.pelranex.model;

import javax.annotation.Nonnull;

/**
 * Mutable model backing PaymentMethod.
 */
public class PaymentMethodImpl implements PaymentMethod {
    String id;

    String type;

    String paymentProviderName;

    boolean isDefault;

    LocalizableString displayName;

    boolean isEnabled;

    /**
     * Copy constructor: it starts empty and then takes every value from item through copyFrom, so
     * item must not be null.
     */
    public PaymentMethodImpl(PaymentMethod item) {
        this();
        copyFrom(item);
    }

    public PaymentMethodImpl() {
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String paymentProviderName() {
        return paymentProviderName;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentProviderName(String paymentProviderName) {
        this.paymentProviderName = paymentProviderName;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Overwrites all six fields, including any already set; the primitives are copied by value and
     * the strings by reference.
     */
    public void copyFrom(@Nonnull PaymentMethod item) {
        id = item.id();
        type = item.type();
        paymentProviderName = item.paymentProviderName();
        isDefault = item.isDefault();
        // The display name is wrapped in a new LocalizableStringImpl rather than shared, and a
        // null display name stays null.
        displayName = item.displayName() == null ? null : new LocalizableStringImpl(item.displayName());
        isEnabled = item.isEnabled();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every builder call goes through the matching setter, so any logic later added to a setter
     * also applies to built objects.
     */
    public static class Builder {
        private final PaymentMethodImpl instance = new PaymentMethodImpl();

        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        public Builder paymentProviderName(String paymentProviderName) {
            instance.setPaymentProviderName(paymentProviderName);
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            instance.setIsDefault(isDefault);
            return this;
        }

        public Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        public Builder isEnabled(boolean isEnabled) {
            instance.setIsEnabled(isEnabled);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so further builder calls change the
         * object already returned.
         */
        @Nonnull
        public PaymentMethodImpl build() {
            return instance;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an exact PaymentMethodImpl can be equal, so another PaymentMethod implementation
        // with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        PaymentMethod that = (PaymentMethod) o;

        // Each nullable field matches when both sides are null or when equals holds, and the
        // values are read through the accessors.
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;
        if (isDefault() != that.isDefault() || isEnabled() != that.isEnabled()) return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
        return paymentProviderName() != null ? paymentProviderName().equals(that.paymentProviderName()) : that.paymentProviderName() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the usual multiplier of 31, where null
        // counts as 0 and true as 1, so equal methods hash alike.
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        result = 31 * result + (paymentProviderName() != null ? paymentProviderName().hashCode() : 0);
        result = 31 * result + (isDefault() ? 1 : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The display name prints through its own toString, and a null one prints as "null".
        return "PaymentMethod{" +
               "id=" + id +
               ", type=" + type +
               ", paymentProviderName=" + paymentProviderName +
               ", isDefault=" + isDefault +
               ", displayName=" + displayName +
               ", isEnabled=" + isEnabled +
               "}";
    }
}
