/*
 * App state arrives as a coroutine Flow, while banner and card-rotation values come as Reactive
 * Streams Publishers. Logout suspends and returns a Boolean.
 */
package com.pelranex.common.root.usecase

import com.pelranex.common.bootstrap.AppState
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

interface RootUseCase {
    val appState: Flow<AppState>

    val rootBanner: Publisher<RootBannerViewData>

    suspend fun logout(): Boolean

    val isLoyaltyCardRotationAvailable: Publisher<Boolean>
}
