/*
 * Turns a loyalty identity state into a single Boolean flag.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindContentIsLinked : (DataState<LoyaltyIdentityViewData, Throwable>) -> Boolean {
    override fun invoke(state: DataState<LoyaltyIdentityViewData, Throwable>): Boolean {
        // True for a Value or NotVerified identity; any other identity, or a null result from
        // value(), yields false.
        return state.value() is LoyaltyIdentityViewData.Value || state.value() is LoyaltyIdentityViewData.NotVerified
    }
}
