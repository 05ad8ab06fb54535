/*
 * Describes a payment method through read-only accessors, and maps its type string to a checkout
 * label key in a default method, so every implementation gets the same mapping.
 */
package com.pelranex.model;

import com.pelranex.core.LocalizedString;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * A payment method of a cart payment or of a store (provider name + type, e.g. "UponReception" /
 * "OnSiteDebit").
 */
public interface PaymentMethod extends Serializable {
    String id();

    String type();

    String paymentProviderName();

    boolean isDefault();

    @Nullable
    LocalizableString displayName();

    boolean isEnabled();

    /**
     * The label key of this method's type; null for a type that has no label.
     */
    @Nullable
    default LocalizedString displayNameKey() {
        // A switch on a null String throws NullPointerException, so a null type is handled first.
        if (type() == null) {
            return null;
        }
        // Matching is exact and case-sensitive: "OnSiteDebit" gives the debit label, while
        // "onsitedebit" or "UponReception" fall to default and give null.
        switch (type()) {
            case "CreditOnline":
            case "OnSiteCredit":
            case "CreditCard":
            case "Credit":
                return LocalizedString.CHECKOUT_PAYMENT_METHOD_CREDIT;
            case "Cash":
                return LocalizedString.CHECKOUT_PAYMENT_METHOD_CASH;
            case "Debit":
            case "OnSiteDebit":
                return LocalizedString.CHECKOUT_PAYMENT_METHOD_DEBIT;
            case "OnSiteUnspecified":
                return LocalizedString.CHECKOUT_PAYMENT_TYPE_WILL_DECIDE_UPON_RECEPTION;
            default:
                return null;
        }
    }
}
