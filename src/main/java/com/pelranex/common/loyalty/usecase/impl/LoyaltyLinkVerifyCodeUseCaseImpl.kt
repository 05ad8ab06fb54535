/*
 * Handles the verification-code step of card linking. Verifying and resending a code go straight
 * to the repository. linkCard reads the card number from the repository's loyalty identity and
 * links that card. Only a NotVerified identity supplies a number; any other state maps to an empty
 * string, which resolves without linking.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyLinkVerifyCodeUseCase
import org.koin.core.annotation.Factory

@Factory
class LoyaltyLinkVerifyCodeUseCaseImpl(
        private val loyaltyIdentityRepository: LoyaltyIdentityRepository
): LoyaltyLinkVerifyCodeUseCase {
        override fun verifyCode(code: String): Promise<Unit> {
                return loyaltyIdentityRepository.verifyCode(code)
        }

        override fun resendCode(): Promise<Unit> {
                return loyaltyIdentityRepository.resendCode()
        }

        override fun linkCard(): Promise<Unit> {
                // Loading and error states of the identity stream are filtered out, so only a data
                // state is mapped to a card number.
                return Promise.from(
                        loyaltyIdentityRepository.loyaltyIdentity.filterIsData().map { dataState ->
                                when (val loyaltyIdentity = dataState.value) {
                                        is LoyaltyIdentity.NotVerified -> {
                                                loyaltyIdentity.cardNumber
                                        }
                                        else -> ""
                                }
                        }
                ).onSuccessReturn { cardNumber ->
                        if (cardNumber.isNotEmpty()) {
                                loyaltyIdentityRepository.linkLoyaltyCard(cardNumber)
                        } else {
                                // An empty number, from a non-NotVerified identity or a blank card
                                // number, resolves successfully without calling the repository.
                                Promise.resolve(Unit)
                        }
                }
        }
}
