/*
 * Picks which of two banner promotion states to show, so a reload does not hide banners already
 * loaded.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData

internal object OffersBindEmptyViewBannerData : (Pair<DataState<BannerPromotionViewData, Throwable>, DataState<BannerPromotionViewData, Throwable>>) -> DataState<BannerPromotionViewData, Throwable> {
    // Keeps the previous data while the new state is still pending
    override fun invoke(pair: Pair<DataState<BannerPromotionViewData, Throwable>, DataState<BannerPromotionViewData, Throwable>>): DataState<BannerPromotionViewData, Throwable> {
        val (previous, current) = pair
        // Only Data is held back: (Data, pending) gives the Data, while (Error, pending) or (Data,
        // Error) gives the current state.
        return if (previous is DataState.Data && current.isPending()) {
            previous
        } else {
            current
        }
    }
}
