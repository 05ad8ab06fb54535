package com.pelranex.model;

import javax.annotation.Nonnull;

/**
 * Mutable model backing PaymentMethod.
 */
public class PaymentMethodImpl implements PaymentMethod {
    String id;

    String type;

    String paymentProviderName;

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

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentProviderName(String paymentProviderName) {
        this.paymentProviderName = paymentProviderName;
    }

    public void copyFrom(@Nonnull PaymentMethod item) {
        id = item.id();
        type = item.type();
        paymentProviderName = item.paymentProviderName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentMethod that = (PaymentMethod) o;

        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;
        return paymentProviderName() != null ? paymentProviderName().equals(that.paymentProviderName()) : that.paymentProviderName() == null;
    }

    @Override
    public int hashCode() {
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        result = 31 * result + (paymentProviderName() != null ? paymentProviderName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentMethod{" +
               "id=" + id +
               ", type=" + type +
               ", paymentProviderName=" + paymentProviderName +
               "}";
    }
}
