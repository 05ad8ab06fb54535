/*
 * Response contract exposing the supported payment providers as a list declared non-null.
 */
package com.pelranex.model;

import java.util.List;

import javax.annotation.Nonnull;

public interface SupportedPaymentProvidersResponse {
    @Nonnull
    List<PaymentProvider> paymentProviders();
}
