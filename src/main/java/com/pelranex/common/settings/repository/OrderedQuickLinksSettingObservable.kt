/*
 * Exposes one stored string setting as a behavior subject that is bound to the settings store only
 * while it has subscribers. The first subscriber causes the current value to be read, falling back
 * to the default when it is unset, and a change listener to be registered. Losing the last
 * subscriber removes that listener.
 */
package com.pelranex.common.settings.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

@OptIn(ExperimentalSettingsApi::class)
class OrderedQuickLinksSettingObservable(
    private val observableSettings: ObservableSettings,
    private val key: String,
    private val defaultValue: String
) : BehaviorSubjectImpl<String>() {

    private val settingsListener = AtomicReference<SettingsListener?>(null)

    override fun onFirstSubscription() {
        value = observableSettings.getStringOrNull(key) ?: defaultValue
        settingsListener.setOrThrow(null, observableSettings.addStringOrNullListener(key) { _ ->
            value = observableSettings.getStringOrNull(key)
        })
    }

    override fun onNoSubscription() {
        // Deactivates whatever listener the swap hands back, if there is one.
        val listener = settingsListener.compareAndSwap(settingsListener.value, null)
        listener?.deactivate()
    }
}
