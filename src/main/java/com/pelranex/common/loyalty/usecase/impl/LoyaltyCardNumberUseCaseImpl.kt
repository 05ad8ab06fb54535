/*
 * Maps each identity state from the repository to its card number. It emits an empty string when
 * there is no value or no number, so the stream never emits null.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.usecase.LoyaltyCardNumberUseCase

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
internal class LoyaltyCardNumberUseCaseImpl(
    loyaltyIdentityRepository: LoyaltyIdentityRepository
) : LoyaltyCardNumberUseCase {

    override val cardNumber: Publisher<String?> = loyaltyIdentityRepository.loyaltyIdentity.map {
        it.value()?.cardNumber ?: ""
    }
}
