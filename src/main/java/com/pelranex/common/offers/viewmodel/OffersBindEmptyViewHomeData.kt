/*
 * Chooses between two home offers states so home offers already loaded stay in place while a
 * reload is underway.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.offers.usecase.HomeOffersViewData

internal object OffersBindEmptyViewHomeData : (Pair<DataState<HomeOffersViewData, Throwable>, DataState<HomeOffersViewData, Throwable>>) -> DataState<HomeOffersViewData, Throwable> {
    // Keeps the previous data while the new state is still pending
    override fun invoke(pair: Pair<DataState<HomeOffersViewData, Throwable>, DataState<HomeOffersViewData, Throwable>>): DataState<HomeOffersViewData, Throwable> {
        val (previous, current) = pair
        // A non-pending current state always wins, and a pending one after a non-Data previous
        // state is returned unchanged.
        return if (previous is DataState.Data && current.isPending()) {
            previous
        } else {
            current
        }
    }
}
