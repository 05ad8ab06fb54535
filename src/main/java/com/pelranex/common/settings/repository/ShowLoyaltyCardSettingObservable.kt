/*
 * Exposes one stored boolean setting as a behavior subject. It reads the setting, or the default
 * when it is absent, on the first subscription, and listens for changes until the last subscriber
 * leaves.
 */
package com.pelranex.common.settings.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

class ShowLoyaltyCardSettingObservable(
    private val observableSettings: ObservableSettings,
    private val key: String,
    private val defaultValue: Boolean
) : BehaviorSubjectImpl<Boolean>() {

    private val settingsListener = AtomicReference<SettingsListener?>(null)

    override fun onFirstSubscription() {
        value = observableSettings.getBooleanOrNull(key) ?: defaultValue
        // The listener slot is expected to still be empty here, which relies on onNoSubscription
        // having cleared it after the previous subscription period.
        settingsListener.setOrThrow(null, observableSettings.addBooleanOrNullListener(key) { _ ->
            value = observableSettings.getBooleanOrNull(key)
        })
    }

    override fun onNoSubscription() {
        val listener = settingsListener.compareAndSwap(settingsListener.value, null)
        listener?.deactivate()
    }
}
