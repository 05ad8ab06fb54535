/*
 * Adapts an upstream flow into a flow of string-keyed maps; each collect wraps the downstream
 * collector in a RemoteConfigurationMapCollector that shares the impl.
 */
package com.pelranex.common.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteConfigurationMapFlow<T>(
  private val flow: Flow<T>,
  private val impl: RemoteConfigurationServiceImpl,
) : Flow<Map<String, @JvmSuppressWildcards Any?>> {
  override suspend fun collect(collector: FlowCollector<Map<String, @JvmSuppressWildcards Any?>>) {
    flow.collect(RemoteConfigurationMapCollector(collector, impl))
  }
}
