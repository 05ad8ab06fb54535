/*
 * Exposes the loyalty identity as a stream of DataState values with Throwable errors, plus an
 * update call with no arguments or result.
 */
package com.pelranex.common.loyalty.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.loyalty.model.LoyaltyIdentity

import org.reactivestreams.Publisher

interface BufferedLoyaltyIdentityRepository {
    val loyaltyIdentity: Publisher<DataState<LoyaltyIdentity, Throwable>>
    fun updateToLatestLoyaltyIdentityValue()
}
