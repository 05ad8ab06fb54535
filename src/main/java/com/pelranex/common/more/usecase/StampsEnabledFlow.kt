/*
 * Maps a configuration flow to its stampsEnabled values; each collect call collects the source
 * flow again through a new StampsEnabledCollector.
 */
package com.pelranex.common.more.usecase

import com.pelranex.common.config.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StampsEnabledFlow(private val flow: Flow<Configuration>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(StampsEnabledCollector(collector))
}
