package com.pelranex.common.root.usecase

import com.pelranex.common.bootstrap.AppState
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

interface RootUseCase {
    fun getAppState(): Flow<AppState>

    /**
     * Emits the current banner state; None means hide the banner.
     */
    fun getRootBanner(): Publisher<RootBannerViewData>

    suspend fun logout(): Boolean

    fun isLoyaltyCardRotationAvailable(): Publisher<Boolean>
}
