/*
 * Serves the hockey promotion configuration from the remote service through one shared, cached
 * flow, so all collectors reuse a single upstream collection.
 */
package com.pelranex.common.config.hockeypromotion

import com.pelranex.common.config.RemoteConfigurationService
import com.pelranex.common.coroutines.CoroutineFactory
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import org.koin.core.annotation.Single

/**
 * A [HockeyPromotionConfigurationRepository] for which the source of truth relies on the [RemoteConfigurationService].
 */
@Single
internal class HockeyPromotionConfigurationRepositoryImpl(
    remoteConfigurationService: RemoteConfigurationService,
    coroutineFactory: CoroutineFactory,
) : HockeyPromotionConfigurationRepository {

    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * Lazily starts upstream at the first collector and keeps it running afterwards; replay = 1
     * gives late collectors the latest value, possibly null.
     */
    private val configuration = remoteConfigurationService.hockeyPromotionConfiguration().shareIn(
        scope = coroutineScope,
        started = SharingStarted.Lazily,
        replay = 1,
    )

    override fun getConfiguration(): SharedFlow<HockeyPromotionConfiguration?> = configuration
}
