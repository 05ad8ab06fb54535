/*
 * Keeps a behavior subject in step with one Boolean key of observable settings, watching storage
 * only between the first subscription and the loss of all subscribers.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

class ObservedSettingBoolean2(
    private val settings: ObservableSettings,
    private val key: String,
    private val defaultValue: Boolean
) :
    BehaviorSubjectImpl<Boolean>() {
    private val settingsListener = AtomicReference<SettingsListener?>(null)

    override fun onFirstSubscription() {
        value = this.settings.getBooleanOrNull(this.key) ?: this.defaultValue
        settingsListener.setOrThrow(
            null,
            this.settings.addBooleanOrNullListener(
                key = this.key,
                callback = { _ -> value = this.settings.getBooleanOrNull(this.key) }
            )
        )
    }

    override fun onNoSubscription() {
        // Swaps the held listener out for null and deactivates it, so storage stops pushing values
        // and a later first subscription can register anew.
        val listener = settingsListener.compareAndSwap(settingsListener.value, null)
        listener?.deactivate()
    }
}
