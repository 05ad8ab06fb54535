/*
 * Exposes a loyalty card number stream whose emitted values may be null.
 */
package com.pelranex.common.usecase

import org.reactivestreams.Publisher

interface LoyaltyCardNumberUseCase {
    val cardNumber: Publisher<String?>
}
