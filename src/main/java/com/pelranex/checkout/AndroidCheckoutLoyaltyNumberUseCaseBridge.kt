/*
 * Implements the checkout loyalty bridge by delegating to one CheckoutLoyaltyNumberUseCase per
 * bridge instance. Formatting passes straight through, while the use case's loyalty number and
 * closed-account values are handed out as SCRATCH observables via toObservable.
 */
package com.pelranex.checkout

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.CheckoutLoyaltyNumberUseCaseBridge
import com.pelranex.common.checkout.CheckoutLoyaltyNumberUseCase
import com.pelranex.extensions.toObservable

/**
 * Hands the shared checkout loyalty use case to the checkout presenters and services.
 */
class AndroidCheckoutLoyaltyNumberUseCaseBridge : CheckoutLoyaltyNumberUseCaseBridge {
    /**
     * Lazy, so the use case is created from the service locator on first use, not when the bridge
     * is built.
     */
    private val checkoutLoyaltyNumberUseCase: CheckoutLoyaltyNumberUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createCheckoutLoyaltyNumberUseCase()
    }

    override fun formatLoyaltyCardNumberWithSpaces(loyaltyCardNumber: String): String {
        // The spacing rules live in the use case; its string is returned unchanged.
        return checkoutLoyaltyNumberUseCase.formatCardNumberWithSpaces(loyaltyCardNumber)
    }

    override fun getLoyaltyNumber(): SCRATCHObservable<String> {
        return checkoutLoyaltyNumberUseCase.loyaltyNumber.toObservable()
    }

    override fun isLoyaltyAccountClosed(): SCRATCHObservable<Boolean> {
        return checkoutLoyaltyNumberUseCase.isLoyaltyAccountClosed.toObservable()
    }
}
