/*
 * Combines a Boolean with a loyalty identity state into one visibility flag.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindUnlinkedContentVisible : (Pair<Boolean, DataState<LoyaltyIdentityViewData, Throwable>>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, DataState<LoyaltyIdentityViewData, Throwable>>): Boolean {
        val (boolean, loyaltyIdentityViewData) = pair
        // False only when the flag is false and the state is Data.
        return boolean || loyaltyIdentityViewData !is DataState.Data
    }
}
