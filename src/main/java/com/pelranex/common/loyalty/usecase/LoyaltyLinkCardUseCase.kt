/*
 * Links a loyalty card by its number and completes as a promise of Unit.
 */
package com.pelranex.common.loyalty.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise

interface LoyaltyLinkCardUseCase {
    fun linkLoyaltyCard(cardNumber: String): Promise<Unit>
}
