/*
 * Defines the read-only shape of a saved payment card, with its expiry split into year and month,
 * that the implementation, mapper and meta classes build on.
 */
package com.pelranex.model.payment;

import java.io.Serializable;

public abstract class SavedCard implements Serializable {
    public abstract String id();

    public abstract CardExpiry cardExpiry();

    public abstract String holderName();

    public abstract String paymentToken();

    public abstract String cardMask();

    public abstract CreditCardType cardType();

    public abstract String expiryDate();

    /**
     * Boxed, so an unset flag can be null.
     */
    public abstract Boolean isDefault();

    public interface CardExpiry {
        String year();
        String month();
    }
}
