/*
 * Derives a Boolean from the previous and current loyalty identity states, keyed on errors.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindErrorViewCheck : (Pair<DataState<LoyaltyIdentityViewData, Throwable>, DataState<LoyaltyIdentityViewData, Throwable>>) -> Boolean {
    // False on a new error, or while retrying after a previous error
    override fun invoke(pair: Pair<DataState<LoyaltyIdentityViewData, Throwable>, DataState<LoyaltyIdentityViewData, Throwable>>): Boolean {
        val (previous, current) = pair
        // So (Error, Pending) and (any, Error) give false, while (Pending, Data) and (Data,
        // Pending) give true.
        return current !is DataState.Error && (previous !is DataState.Error || current !is DataState.Pending)
    }
}
