/*
 * Links a loyalty card by chaining three repository calls: it checks the card's status, adds the
 * card to the account with that status, then links it. Each call starts only once the previous
 * promise succeeds.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyLinkCardUseCase
import org.koin.core.annotation.Factory

@Factory
class LoyaltyLinkCardUseCaseImpl(
        private val loyaltyIdentityRepository: LoyaltyIdentityRepository
): LoyaltyLinkCardUseCase {
        override fun linkLoyaltyCard(cardNumber: String): Promise<Unit> {
                // The status resolved here is handed to the add step, so the check must finish
                // before the card is added.
                return loyaltyIdentityRepository.verifyCardStatus(cardNumber).onSuccessReturn { status: LoyaltyAccountStatus ->
                        loyaltyIdentityRepository.addLoyaltyCardToAccount(cardNumber, status).onSuccessReturn {
                                loyaltyIdentityRepository.linkLoyaltyCard(cardNumber)
                        }
                }
        }
}
