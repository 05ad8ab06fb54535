/*
 * Streams the checkout's loyalty number and closed-account flag, and formats raw numbers with
 * spaces.
 */
package com.pelranex.common.checkout

import org.reactivestreams.Publisher

interface CheckoutLoyaltyNumberUseCase {
    val loyaltyNumber: Publisher<String>
    val isLoyaltyAccountClosed: Publisher<Boolean>
    fun formatCardNumberWithSpaces(loyaltyNumber: String): String
}
