/*
 * Selects between the previous and current mass offers states so mass offers shown before a reload
 * remain visible.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.offers.usecase.MassOffersViewData

internal object OffersBindEmptyViewMassData : (Pair<DataState<MassOffersViewData, Throwable>, DataState<MassOffersViewData, Throwable>>) -> DataState<MassOffersViewData, Throwable> {
    // Keeps the previous data while the new state is still pending
    override fun invoke(pair: Pair<DataState<MassOffersViewData, Throwable>, DataState<MassOffersViewData, Throwable>>): DataState<MassOffersViewData, Throwable> {
        val (previous, current) = pair
        // Example: (Data, pending) returns the old Data; (Data, Error) returns the Error;
        // (Pending, Pending) returns the current Pending.
        return if (previous is DataState.Data && current.isPending()) {
            previous
        } else {
            current
        }
    }
}
