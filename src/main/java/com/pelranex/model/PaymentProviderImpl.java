/*
 * Holds a payment provider's identifier and name in plain fields. The values are set one at a time
 * through the setters, or together by copying any other PaymentProvider. Equality and hashing read
 * both values through the accessors, and two nulls count as equal.
 */
package com.pelranex.model;

import javax.annotation.Nonnull;

/**
 * Mutable model backing PaymentProvider; PaymentProviderMapper fills it.
 */
public class PaymentProviderImpl implements PaymentProvider {
    String id;

    String name;

    /**
     * Takes both values from item once, at construction; later calls to setters on either object
     * do not affect the other.
     */
    public PaymentProviderImpl(PaymentProvider item) {
        this();
        copyFrom(item);
    }

    public PaymentProviderImpl() {
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void copyFrom(@Nonnull PaymentProvider item) {
        id = item.id();
        name = item.name();
    }

    public PaymentProviderImpl applyDefaults() {
        return this;
    }

    @Nonnull
    public PaymentProvider validateNonnull() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact runtime classes must match, so an instance of a subclass never equals a plain
        // instance even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        PaymentProvider that = (PaymentProvider) o;

        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        return name() != null ? name().equals(that.name()) : that.name() == null;
    }

    @Override
    public int hashCode() {
        int result = id() != null ? id().hashCode() : 0;
        // Standard 31-multiplier mix of the two hashes; a null field contributes 0, so a provider
        // with both fields null hashes to 0.
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentProvider{" +
               "id=" + id +
               ", name=" + name +
               "}";
    }
}
