/*
 * Exposes the loyalty number and account-closed status as observables, plus a formatter that
 * inserts spaces into a card number.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutLoyaltyNumberUseCaseBridge {
    /**
     * Unlike the other two members, this returns a plain String at once rather than an observable.
     */
    @Nonnull
    String formatLoyaltyCardNumberWithSpaces(String loyaltyCardNumber);

    @Nonnull
    SCRATCHObservable<String> getLoyaltyNumber();

    @Nonnull
    SCRATCHObservable<Boolean> isLoyaltyAccountClosed();
}
