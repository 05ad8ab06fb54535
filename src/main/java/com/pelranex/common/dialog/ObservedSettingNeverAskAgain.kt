/*
 * Mirrors a Boolean setting into a behavior subject. The first subscriber triggers a read of the
 * stored value, falling back to the default, and registers a change listener. The listener is held
 * atomically and deactivated once the last subscriber leaves.
 */
package com.pelranex.common.dialog

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

internal class ObservedSettingNeverAskAgain(
    private val settings: ObservableSettings,
    private val key: String,
    private val defaultValue: Boolean
) : BehaviorSubjectImpl<Boolean>() {
    private val settingsListener = AtomicReference<SettingsListener?>(null)

    override fun onFirstSubscription() {
        value = settings.getBooleanOrNull(key) ?: defaultValue
        settingsListener.setOrThrow(null, settings.addBooleanOrNullListener(key) { value = it })
    }

    override fun onNoSubscription() {
        // The reference is reset to null so that a later first subscription can register a new
        // listener.
        settingsListener.compareAndSwap(settingsListener.value, null)?.deactivate()
    }
}
