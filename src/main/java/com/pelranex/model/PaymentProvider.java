/*
 * Read-only view of a payment provider: an identifier and a display name.
 */
package com.pelranex.model;

/**
 * A payment provider the store supports (see SupportedPaymentProvidersResponse).
 */
public interface PaymentProvider {
    String id();

    String name();
}
