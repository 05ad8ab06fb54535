/*
 * Declares the home offers, mass offers and loyalty identity streams as state publishers, plus a
 * call that asks for the latest loyalty identity.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import org.reactivestreams.Publisher

interface OfferHomeUseCase {
    val homeOffers: Publisher<DataState<HomeOffersViewData, Throwable>>
    val massOffers: Publisher<DataState<MassOffersViewData, Throwable>>
    val loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>
    fun updateToLatestLoyaltyIdentity()
}
