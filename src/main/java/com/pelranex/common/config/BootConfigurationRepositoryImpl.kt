/*
 * Maps the remote service's boot configuration stream to data states, emitting pending first, then
 * data, or an error wrapping BootConfigurationException when a value is null.
 */
package com.pelranex.common.config

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import org.koin.core.annotation.Single

@Single
class BootConfigurationRepositoryImpl(
    remoteConfigurationService: RemoteConfigurationService,
    coroutineFactory: CoroutineFactory
) : BootConfigurationRepository {

    /**
     * Background scope in which the shared flow's upstream collection runs.
     */
    val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    override val bootConfiguration: Flow<DataState<BootConfiguration, Throwable>> =
        remoteConfigurationService.bootConfiguration()
            .map { bootConfiguration ->
                bootConfiguration?.let { stateDataData(bootConfiguration) }
                    ?: stateDataError(BootConfigurationException("Could not fetch boot configuration"))
            }
            .onStart { emit(stateDataPending()) }
            .shareIn(coroutineScope, SharingStarted.Lazily, replay = 1)
}
