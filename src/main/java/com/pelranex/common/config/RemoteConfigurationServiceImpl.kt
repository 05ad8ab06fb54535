/*
 * Builds every configuration flow from one remote string source. The application state stream
 * drives RemoteStringFlatMapLambda, whose emissions become the raw value, and each public method
 * then decodes that string into its model. Json and the crash reporter are internal so that
 * RemoteConfigurationMapCollector can reuse them.
 */
package com.pelranex.common.config

import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.config.RemoteConfigurationService.RemoteConfiguration
import com.pelranex.common.config.hockeypromotion.HockeyPromotionConfiguration
import com.pelranex.common.config.ricardo.RicardoConfiguration
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.service.FirebaseRemoteConfigService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Reads the remote configuration entries from Firebase Remote Config while the app is in the
 * foreground and decodes each entry with [json]. An entry that is missing or can't be decoded
 * comes out as null (decoding failures are reported to [crashReportingService]).
 */
class RemoteConfigurationServiceImpl(
    internal val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    internal val crashReportingService: CrashReportingServiceV2,
    private val applicationStateBridge: SCRATCHApplicationStateBridge,
    internal val json: Json,
) : RemoteConfigurationService {

    /**
     * transformLatest cancels the work started for the previous application state as soon as a new
     * state arrives, so only the newest state feeds values.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun remoteString(remoteConfiguration: RemoteConfiguration): Flow<String?> {
        val flatMap = RemoteStringFlatMapLambda(this, remoteConfiguration)
        return applicationStateBridge.applicationState().asFlow()
            .transformLatest { state -> flatMap(this, state) }
    }

    /**
     * Reified and inline, so the serializer for T is resolved at each call site. The second catch
     * handles other argument errors, because SerializationException is itself an
     * IllegalArgumentException. A null input skips decoding and stays null.
     */
    private inline fun <reified T> decode(value: String?): T? =
        value?.let {
            try {
                json.decodeFromString<T>(it)
            } catch (exception: SerializationException) {
                crashReportingService.logNonFatal(exception)
                null
            } catch (exception: IllegalArgumentException) {
                crashReportingService.logNonFatal(exception)
                null
            }
        }

    override fun bootConfiguration(): Flow<BootConfiguration?> =
        remoteString(RemoteConfiguration.BootConfiguration).map { decode<BootConfiguration>(it) }

    /**
     * Unlike the other two flows, this one drops the nulls coming from RicardoConfigurationFlow,
     * so a missing or undecodable entry produces no emission rather than null.
     */
    override fun ricardoConfiguration(): Flow<RicardoConfiguration> =
        RicardoConfigurationFlow(remoteString(RemoteConfiguration.RicardoConfiguration), this).filterNotNull()

    override fun hockeyPromotionConfiguration(): Flow<HockeyPromotionConfiguration?> =
        remoteString(RemoteConfiguration.HockeyPromotionConfiguration).map { decode<HockeyPromotionConfiguration>(it) }
}
