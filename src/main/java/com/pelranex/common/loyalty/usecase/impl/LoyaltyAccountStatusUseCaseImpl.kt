/*
 * Exposes the repository's account status publisher unchanged, and Koin's @Factory creates a new
 * instance for each injection.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
internal class LoyaltyAccountStatusUseCaseImpl(
    loyaltyIdentityRepository: LoyaltyIdentityRepository
) : LoyaltyAccountStatusUseCase {
    /**
     * This is read once at construction, so each instance keeps the publisher object the
     * repository returned at that time.
     */
    override val accountStatus: Publisher<LoyaltyAccountStatus> = loyaltyIdentityRepository.accountStatus
}
