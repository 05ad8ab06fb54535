/*
 * Turns a flow of raw strings into parsed RicardoConfiguration values. Each collect attaches a new
 * RicardoConfigurationCollector, which emits one result per string.
 */
package com.pelranex.common.config

import com.pelranex.common.config.ricardo.RicardoConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RicardoConfigurationFlow(
  private val flow: Flow<String?>,
  private val impl: RemoteConfigurationServiceImpl,
) : Flow<RicardoConfiguration?> {
  override suspend fun collect(collector: FlowCollector<RicardoConfiguration?>) {
    flow.collect(RicardoConfigurationCollector(collector, impl))
  }
}
