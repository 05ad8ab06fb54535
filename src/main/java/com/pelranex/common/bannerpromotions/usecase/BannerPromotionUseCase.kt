/*
 * Declares the use case that emits the single banner promotion to show, wrapped in a data state.
 */
package com.pelranex.common.bannerpromotions.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import kotlinx.coroutines.flow.Flow

interface BannerPromotionUseCase {
    fun getBannerPromotion(): Flow<DataState<BannerPromotionViewData, Throwable>>
}
