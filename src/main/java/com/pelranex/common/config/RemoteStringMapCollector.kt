/*
 * Reads one key from each remote configuration snapshot and forwards the trimmed string
 * downstream.
 */
package com.pelranex.common.config

import com.pelranex.common.config.RemoteConfigurationService.RemoteConfiguration
import com.pelranex.common.service.CommonRemoteConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteStringMapCollector<T>(
  private val collector: FlowCollector<String?>,
  private val configuration: RemoteConfiguration,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A missing key emits null.
    collector.emit(
      (value as CommonRemoteConfiguration).configuration[configuration.key]
        ?.trimIndent(),
    )
  }
}
