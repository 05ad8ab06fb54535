/*
 * Exposes the loyalty account status as a reactive stream that subscribers observe.
 */
package com.pelranex.common.loyalty.usecase

import com.pelranex.common.loyalty.model.LoyaltyAccountStatus

import org.reactivestreams.Publisher

interface LoyaltyAccountStatusUseCase {
    val accountStatus: Publisher<LoyaltyAccountStatus>
}
