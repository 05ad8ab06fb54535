/*
 * Streams loyalty identity view data wrapped in a data state, builds view data from a raw
 * identity, and requests reloads through refresh.
 */
package com.pelranex.common.loyalty.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

import org.reactivestreams.Publisher

interface LoyaltyIdentityUseCase {
    val loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>

    fun buildLoyaltyIdentityViewData(loyaltyIdentity: LoyaltyIdentity): LoyaltyIdentityViewData
    fun refresh()
}
