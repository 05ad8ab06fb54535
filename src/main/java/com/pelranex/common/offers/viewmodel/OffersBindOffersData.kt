/*
 * Resolves which home offers state to expose from a previous/current pair, holding on to loaded
 * data during a reload.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.offers.usecase.HomeOffersViewData

internal object OffersBindOffersData : (Pair<DataState<HomeOffersViewData, Throwable>, DataState<HomeOffersViewData, Throwable>>) -> DataState<HomeOffersViewData, Throwable> {
    // Keeps the previous data while the new state is still pending
    override fun invoke(pair: Pair<DataState<HomeOffersViewData, Throwable>, DataState<HomeOffersViewData, Throwable>>): DataState<HomeOffersViewData, Throwable> {
        val (previous, current) = pair
        // Example: a (Data, pending) pair yields the earlier Data, while (Data, Data) yields the
        // newer Data.
        return if (previous is DataState.Data && current.isPending()) {
            previous
        } else {
            current
        }
    }
}
