/*
 * Turns an application state into a stream for one remote string value. Foreground states stream
 * that key from the remote configuration service, and all other states produce nothing.
 */
package com.pelranex.common.config

import com.pelranex.common.config.RemoteConfigurationService.RemoteConfiguration
import com.pelranex.common.model.ApplicationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class RemoteStringFlatMapLambda(
  private val impl: RemoteConfigurationServiceImpl,
  private val remoteConfiguration: RemoteConfiguration,
) {
  suspend operator fun invoke(
    collector: FlowCollector<String?>,
    state: ApplicationState,
  ) {
    // Remote values are only observed while the app is in the foreground.
    val flowOfString: Flow<String?> =
      if (state == ApplicationState.FOREGROUND) {
        // A new RemoteStringMapFlow is built on each call, and it reads remoteConfiguration.key
        // from every configuration snapshot.
        RemoteStringMapFlow(
          impl
            .firebaseRemoteConfigService
            .remoteConfiguration(),
          remoteConfiguration,
        )
      } else {
        // emptyFlow completes at once, so the collector receives no value for this state, not even
        // null.
        emptyFlow()
      }
    // emitAll suspends until the chosen flow completes.
    collector.emitAll(flowOfString)
  }
}
