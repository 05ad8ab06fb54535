/*
 * Static helpers that turn checkout data into strings for analytics events.
 */
package com.pelranex.service.analytics.util;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;

import javax.annotation.Nonnull;

/**
 * Checkout values as the analytics events report them.
 */
public final class AnalyticsCheckoutUtil {
    /**
     * The private constructor keeps this class a holder of static methods that is never
     * instantiated.
     */
    private AnalyticsCheckoutUtil() {
    }

    /**
     * The type of the cart's payment method (e.g. "CreditCard", "OnSiteDebit"); "" when the cart
     * has no payment method yet.
     */
    @Nonnull
    public static String getPaymentStringType(@Nonnull Cart cart) {
        final PaymentMethod paymentMethod = cart.getPaymentMethod();
        // The null check comes first because a cart without a payment method gives no type to
        // read.
        return paymentMethod == null ? "" : SCRATCHStringUtils.defaultString(paymentMethod.type());
    }
}
