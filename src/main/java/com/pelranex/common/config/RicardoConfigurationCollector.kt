/*
 * Decodes each incoming JSON string into a RicardoConfiguration using the impl's Json instance,
 * and passes null through as null.
 */
package com.pelranex.common.config

import com.pelranex.common.config.ricardo.RicardoConfiguration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException

internal class RicardoConfigurationCollector<T>(
  private val collector: FlowCollector<RicardoConfiguration?>,
  private val impl: RemoteConfigurationServiceImpl,
) : FlowCollector<T?> {
  override suspend fun emit(value: T?) {
    collector.emit(
      (value as String?)?.let {
        // Malformed remote JSON is reported and treated as missing.
        try {
          impl.json.decodeFromString<RicardoConfiguration?>(it)
        } catch (exception: SerializationException) {
          impl.crashReportingService.logNonFatal(exception)
          null
        }
      },
    )
  }
}
