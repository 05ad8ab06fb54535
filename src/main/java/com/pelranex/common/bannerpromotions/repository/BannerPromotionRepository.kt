/*
 * Declares the source of banner promotions, a flow of data states that hold either a list or an
 * error.
 */
package com.pelranex.common.bannerpromotions.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.prismic.model.BannerPromotion
import kotlinx.coroutines.flow.Flow

interface BannerPromotionRepository {
    fun getBannerPromotions(): Flow<DataState<List<BannerPromotion>, Throwable>>
}
