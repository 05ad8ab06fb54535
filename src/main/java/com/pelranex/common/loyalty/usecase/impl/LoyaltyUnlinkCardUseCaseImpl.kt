/*
 * Unlinks the loyalty card by passing the call straight to the repository; no card number is given
 * and the use case adds no logic of its own.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyUnlinkCardUseCase
import org.koin.core.annotation.Factory

@Factory
class LoyaltyUnlinkCardUseCaseImpl(
    val loyaltyIdentityRepository: LoyaltyIdentityRepository
) : LoyaltyUnlinkCardUseCase {

    override fun unlinkLoyaltyCard(): Promise<Unit> {
        return loyaltyIdentityRepository.unlinkLoyaltyCard()
    }

}
