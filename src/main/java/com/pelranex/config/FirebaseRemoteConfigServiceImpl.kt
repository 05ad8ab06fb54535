/*
 * Supplies the app's remote configuration as a flow of string maps backed by Firebase Remote
 * Config. The constructor sets a minimum fetch interval taken from the environment. Each
 * collection of the flow loads the bundled defaults and emits them, then fetches and activates
 * remote values and emits a second time only if that succeeds.
 */
package com.pelranex.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.pelranex.R
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.service.CommonRemoteConfiguration
import com.pelranex.common.service.FirebaseRemoteConfigService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FirebaseRemoteConfigServiceImpl(
    environment: PelranexEnvironment
) : FirebaseRemoteConfigService {
    
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private val configSettings = remoteConfigSettings {
        // Firebase serves cached values for fetches made within this many seconds of the last
        // successful one.
        minimumFetchIntervalInSeconds = environment.remoteConfig.refreshDelay
    }
    
    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
    }
    
    override fun remoteConfiguration(): Flow<CommonRemoteConfiguration> {
        return callbackFlow {
            // Emit the defaults first, then the fetched values once activated
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnCompleteListener {
                    // Runs whether or not setting defaults succeeded, because a complete listener
                    // fires on failure too.
                    trySend(CommonRemoteConfiguration(remoteConfig.all.toStringMap()))
                    remoteConfig.fetchAndActivate()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // On a failed fetch nothing more is sent, so collectors keep the
                                // default values.
                                trySend(CommonRemoteConfiguration(remoteConfig.all.toStringMap()))
                            }
                        }
                }
            // Keeps the flow open so the later task callbacks can still send; nothing needs
            // releasing on close.
            awaitClose { }
        }
    }

    private fun Map<String, FirebaseRemoteConfigValue>.toStringMap(): Map<String, String> =
        mapValues { it.value.asString() }
}
