package com.pelranex.common.home.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.prismic.model.HomeBanner
import kotlinx.coroutines.flow.Flow

/**
 * Banner source that is both observable and refreshable on demand.
 */
interface HomeBannerRepository {
    /**
     * Return and listen to home banners.
     */
    fun getHomeBanners(): Flow<DataState<List<HomeBanner>, Throwable>>

    /**
     * Refresh home banners.
     */
    suspend fun refreshHomeBanners()
}
