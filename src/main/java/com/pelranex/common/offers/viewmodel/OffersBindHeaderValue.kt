/*
 * Unwraps a loyalty identity state to its current identity through the value() extension,
 * returning null where that extension gives none.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindHeaderValue : (DataState<LoyaltyIdentityViewData, Throwable>) -> LoyaltyIdentityViewData? {
    override fun invoke(state: DataState<LoyaltyIdentityViewData, Throwable>): LoyaltyIdentityViewData? {
        return state.value()
    }
}
