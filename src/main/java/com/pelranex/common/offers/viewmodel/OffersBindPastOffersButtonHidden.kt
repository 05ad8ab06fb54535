/*
 * Returns true when a past offers state has neither expired nor redeemed offers, counting null or
 * empty as none and treating a missing value as both empty.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.offers.usecase.PastOffersViewData

internal object OffersBindPastOffersButtonHidden : (DataState<PastOffersViewData, Throwable>) -> Boolean {
    override fun invoke(state: DataState<PastOffersViewData, Throwable>): Boolean {
        return state.value()?.expiredOffers.isNullOrEmpty() && state.value()?.redeemedOffers.isNullOrEmpty()
    }
}
