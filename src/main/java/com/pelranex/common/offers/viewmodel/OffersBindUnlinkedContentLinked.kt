/*
 * Maps a loyalty identity state to a Boolean.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindUnlinkedContentLinked : (DataState<LoyaltyIdentityViewData, Throwable>) -> Boolean {
    override fun invoke(state: DataState<LoyaltyIdentityViewData, Throwable>): Boolean {
        // Non-Data states give true; a Data state gives true only when it holds a Value identity.
        return state !is DataState.Data || state.value() is LoyaltyIdentityViewData.Value
    }
}
