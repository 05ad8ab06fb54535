/*
 * Exposes loyalty partner banners as a flow of data states, each carrying a banner list or a
 * Throwable error.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.offers.model.LoyaltyPartnerBanner
import kotlinx.coroutines.flow.Flow

interface LoyaltyPartnerBannerRepository {
    val banners: Flow<DataState<List<LoyaltyPartnerBanner>, Throwable>>
}
