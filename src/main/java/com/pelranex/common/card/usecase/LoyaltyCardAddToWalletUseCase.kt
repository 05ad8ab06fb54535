/*
 * Declares the contract for fetching a loyalty card's add-to-wallet payload.
 */
package com.pelranex.common.card.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise

interface LoyaltyCardAddToWalletUseCase {
    fun getAddToWalletPayload(): Promise<String>
}
