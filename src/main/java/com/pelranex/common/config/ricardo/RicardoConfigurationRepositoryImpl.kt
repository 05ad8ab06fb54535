/*
 * Wraps the remote configuration flow so that all collectors share one upstream collection and see
 * its latest value.
 */
package com.pelranex.common.config.ricardo

import com.pelranex.common.config.RemoteConfigurationService
import com.pelranex.common.coroutines.CoroutineFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import org.koin.core.annotation.Single

@Single
class RicardoConfigurationRepositoryImpl(
    remoteConfigurationService: RemoteConfigurationService,
    coroutineFactory: CoroutineFactory,
) : RicardoConfigurationRepository {

    private val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * Lazily starts upstream collection at the first subscriber and keeps it running in
     * coroutineScope; replay = 1 gives each later collector the most recent configuration at once.
     */
    override val ricardoConfiguration: Flow<RicardoConfiguration> = remoteConfigurationService
        .ricardoConfiguration()
        .shareIn(
            scope = coroutineScope,
            started = SharingStarted.Lazily,
            replay = 1
        )
}
