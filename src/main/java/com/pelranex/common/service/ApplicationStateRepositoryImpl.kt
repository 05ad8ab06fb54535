/*
 * Counts the app's entries into the foreground in settings under a single key. Construction copies
 * any count from the key-value storage bridge into settings, then increments the stored value on
 * each FOREGROUND state emission. Each call to getAppForegroundCount gets its own
 * ObservedSettingSubject, so increments and resets reach readers through the settings listener.
 */
package com.pelranex.common.service

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.model.ApplicationState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ApplicationStateRepositoryImpl(
    private val settings: ObservableSettings,
    private val keyValueStorageBridge: SCRATCHKeyValueStorageBridge,
    applicationState: SCRATCHApplicationStateBridge
) : ApplicationStateRepository {
    private val keyAppLaunchCount = "popupUCAppLaunchCount"

    init {
        // Must run before subscribing so the first increment builds on the migrated count.
        migrateDataIfNeeded()

        applicationState
            .applicationState()
            .filter { state -> state == ApplicationState.FOREGROUND }
            .subscribe(CancellableManager()) {
                // A stored 4 becomes 5; an absent key counts from 0.
                val foregroundCount = settings.getInt(keyAppLaunchCount, 0)

                settings.putInt(keyAppLaunchCount, foregroundCount + 1)
            }
    }

    override fun getAppForegroundCount(): Publisher<Int> = ObservedSettingSubject(settings, keyAppLaunchCount, 0)

    private fun migrateDataIfNeeded() {
        if (settings.hasKey(keyAppLaunchCount).not()) {
            settings.putInt(keyAppLaunchCount, keyValueStorageBridge.getInt(keyAppLaunchCount, 0))
        }
    }

    override fun resetAppForegroundCounter() {
        settings.putInt(keyAppLaunchCount, 0)
    }
}
