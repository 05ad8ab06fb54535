/*
 * Keeps mass offers data steady across reloads by choosing between the previous and current states
 * of a pair.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.offers.usecase.MassOffersViewData

internal object OffersBindMassOffersData : (Pair<DataState<MassOffersViewData, Throwable>, DataState<MassOffersViewData, Throwable>>) -> DataState<MassOffersViewData, Throwable> {
    // Keeps the previous data while the new state is still pending
    override fun invoke(pair: Pair<DataState<MassOffersViewData, Throwable>, DataState<MassOffersViewData, Throwable>>): DataState<MassOffersViewData, Throwable> {
        val (previous, current) = pair
        // The previous state is returned only when it is Data and the current is pending; any
        // non-pending current state passes through.
        return if (previous is DataState.Data && current.isPending()) {
            previous
        } else {
            current
        }
    }
}
