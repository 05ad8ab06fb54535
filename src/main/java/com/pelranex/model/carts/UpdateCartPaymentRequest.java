/*
 * Read-only view of a cart payment update, in which only billingAddress is marked as possibly
 * null.
 */
package com.pelranex.model.carts;

import com.pelranex.model.Address;

import javax.annotation.Nullable;

public interface UpdateCartPaymentRequest {
    String paymentProviderName();
    String paymentMethodId();
    String cultureName();
    double cartTotal();
    String billingProviderId();
    @Nullable Address billingAddress();
}
