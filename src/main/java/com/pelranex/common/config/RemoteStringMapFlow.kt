/*
 * Maps a flow of CommonRemoteConfiguration snapshots to the string stored under one key, with one
 * emission per snapshot.
 */
package com.pelranex.common.config

import com.pelranex.common.config.RemoteConfigurationService.RemoteConfiguration
import com.pelranex.common.service.CommonRemoteConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteStringMapFlow(
  private val flow: Flow<CommonRemoteConfiguration>,
  private val configuration: RemoteConfiguration,
) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    // Each collect call subscribes to the upstream flow again, with its own
    // RemoteStringMapCollector.
    flow.collect(RemoteStringMapCollector(collector, configuration))
  }
}
