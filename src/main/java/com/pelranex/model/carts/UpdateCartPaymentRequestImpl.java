/*
 * Holds the six values of a cart payment update as a mutable object behind the read-only
 * UpdateCartPaymentRequest view. Values arrive through the setters, through the nested Builder, or
 * all at once through copyFrom, which the copy constructor and newCopy both use. equals and
 * hashCode cover the same six values in the same order, so equal objects hash alike. On copy only
 * billingAddress is replaced by a new AddressImpl; the other fields are strings or a double and
 * are taken as they are.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UpdateCartPaymentRequestImpl implements UpdateCartPaymentRequest, SCRATCHMutableCopyable<UpdateCartPaymentRequest> {
    String cultureName;
    String billingProviderId;
    /**
     * The only field annotated as nullable; equals treats two nulls as matching, hashCode counts
     * null as 0 and copyFrom keeps null as null.
     */
    @Nullable
    Address billingAddress;
    String paymentProviderName;
    String paymentMethodId;
    double cartTotal;

    /**
     * Runs the empty constructor and then copies every value from source; source must not be null,
     * because copyFrom calls its accessors directly.
     */
    public UpdateCartPaymentRequestImpl(UpdateCartPaymentRequest source) {
        this();
        this.copyFrom(source);
    }

    public UpdateCartPaymentRequestImpl() {
    }

    public String cultureName() {
        return this.cultureName;
    }

    public String billingProviderId() {
        return this.billingProviderId;
    }

    @Nullable
    public Address billingAddress() {
        return this.billingAddress;
    }

    public String paymentProviderName() {
        return this.paymentProviderName;
    }

    public String paymentMethodId() {
        return this.paymentMethodId;
    }

    public double cartTotal() {
        return this.cartTotal;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setBillingProviderId(String billingProviderId) {
        this.billingProviderId = billingProviderId;
    }

    public void setBillingAddress(@Nullable Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setPaymentProviderName(String paymentProviderName) {
        this.paymentProviderName = paymentProviderName;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setCartTotal(double cartTotal) {
        this.cartTotal = cartTotal;
    }

    /**
     * Equal only when o has exactly this runtime class, so a subclass with the same values is
     * unequal; each object field is compared null-safely.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UpdateCartPaymentRequest that = (UpdateCartPaymentRequest)o;
            if (this.cultureName() != null) {
                if (!this.cultureName().equals(that.cultureName())) {
                    return false;
                }
            } else if (that.cultureName() != null) {
                return false;
            }

            if (this.billingProviderId() != null) {
                if (!this.billingProviderId().equals(that.billingProviderId())) {
                    return false;
                }
            } else if (that.billingProviderId() != null) {
                return false;
            }

            if (this.billingAddress() != null) {
                if (!this.billingAddress().equals(that.billingAddress())) {
                    return false;
                }
            } else if (that.billingAddress() != null) {
                return false;
            }

            if (this.paymentProviderName() != null) {
                if (!this.paymentProviderName().equals(that.paymentProviderName())) {
                    return false;
                }
            } else if (that.paymentProviderName() != null) {
                return false;
            }

            if (this.paymentMethodId() != null) {
                if (!this.paymentMethodId().equals(that.paymentMethodId())) {
                    return false;
                }
            } else if (that.paymentMethodId() != null) {
                return false;
            }

            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==;
            // for example totals 0.0 and -0.0 make the two requests unequal.
            return Double.compare(this.cartTotal(), that.cartTotal()) == 0;
        } else {
            return false;
        }
    }

    /**
     * Combines the fields in the same order as equals with the 31 multiplier, null adding 0, so
     * two equal objects always share a hash.
     */
    public int hashCode() {
        int result = this.cultureName() != null ? this.cultureName().hashCode() : 0;
        result = 31 * result + (this.billingProviderId() != null ? this.billingProviderId().hashCode() : 0);
        result = 31 * result + (this.billingAddress() != null ? this.billingAddress().hashCode() : 0);
        result = 31 * result + (this.paymentProviderName() != null ? this.paymentProviderName().hashCode() : 0);
        result = 31 * result + (this.paymentMethodId() != null ? this.paymentMethodId().hashCode() : 0);
        // Folds the 64 bits of the total into an int by XORing the high half into the low half;
        // for 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000, or 1072693248.
        long temp = Double.doubleToLongBits(this.cartTotal());
        result = 31 * result + (int)(temp ^ temp >>> 32);
        return result;
    }

    public String toString() {
        return "UpdateCartPaymentRequest{cultureName=" + this.cultureName + ", billingProviderId=" + this.billingProviderId + ", billingAddress=" + this.billingAddress + ", paymentProviderName=" + this.paymentProviderName + ", paymentMethodId=" + this.paymentMethodId + ", cartTotal=" + this.cartTotal + '}';
    }

    @Nonnull
    public UpdateCartPaymentRequest validateNonnull() {
        // No field names are added to this list, so the method returns this without throwing.
        List<String> nullFieldNames = new ArrayList<String>();

        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        } else {
            return this;
        }
    }

    @Nonnull
    public UpdateCartPaymentRequestImpl newCopy() {
        return new UpdateCartPaymentRequestImpl(this);
    }

    public void copyFrom(@Nonnull UpdateCartPaymentRequest source) {
        this.cultureName = source.cultureName();
        this.billingProviderId = source.billingProviderId();
        // A new AddressImpl is built from the source address, so the copy does not hold the same
        // Address reference; a null address stays null.
        this.billingAddress = source.billingAddress() == null ? null : new AddressImpl(source.billingAddress());
        this.paymentProviderName = source.paymentProviderName();
        this.paymentMethodId = source.paymentMethodId();
        this.cartTotal = source.cartTotal();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull UpdateCartPaymentRequest source) {
        return new Builder(source);
    }

    /**
     * Sets no defaults and returns this unchanged, so build and the mapper get the same instance
     * back.
     */
    public UpdateCartPaymentRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Wraps one instance created up front; each setter writes straight into it and returns the
     * builder so calls can be chained.
     */
    public static class Builder {
        private final UpdateCartPaymentRequestImpl instance;

        public Builder() {
            this.instance = new UpdateCartPaymentRequestImpl();
        }

        public Builder(@Nonnull UpdateCartPaymentRequest source) {
            this.instance = new UpdateCartPaymentRequestImpl(source);
        }

        public Builder cultureName(String cultureName) {
            this.instance.setCultureName(cultureName);
            return this;
        }

        public Builder billingProviderId(String billingProviderId) {
            this.instance.setBillingProviderId(billingProviderId);
            return this;
        }

        public Builder billingAddress(@Nullable Address billingAddress) {
            this.instance.setBillingAddress(billingAddress);
            return this;
        }

        public Builder paymentProviderName(String paymentProviderName) {
            this.instance.setPaymentProviderName(paymentProviderName);
            return this;
        }

        public Builder paymentMethodId(String paymentMethodId) {
            this.instance.setPaymentMethodId(paymentMethodId);
            return this;
        }

        public Builder cartTotal(double cartTotal) {
            this.instance.setCartTotal(cartTotal);
            return this;
        }

        /**
         * Returns the wrapped instance itself, not a copy, so a second build gives the same object
         * and later builder calls change an object already handed out.
         */
        @Nonnull
        public UpdateCartPaymentRequestImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
