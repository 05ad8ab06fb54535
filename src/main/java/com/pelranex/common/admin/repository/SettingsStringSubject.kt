/*
 * Publishes a String setting through a behavior subject that reads the store only while it has
 * subscribers. The first subscription seeds the value from the key, or from defaultValue when no
 * entry exists, and attaches a String listener. That listener overwrites the value on each change
 * to the key. When subscriptions drop to none, the listener is detached and its holder reset,
 * ready for the next cycle.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

internal class SettingsStringSubject(
        private val settings: ObservableSettings,
        private val key: String,
        private val defaultValue: String
) : BehaviorSubjectImpl<String>() {

    private val settingsListener = AtomicReference<SettingsListener?>(null)

    override fun onFirstSubscription() {
        // Generic typed lookup; only the branch matching the subject's type is taken
        value = when (String::class) {
            Int::class -> settings.getIntOrNull(key) as String?
            Long::class -> settings.getLongOrNull(key) as String?
            String::class -> settings.getStringOrNull(key)
            Float::class -> settings.getFloatOrNull(key) as String?
            Double::class -> settings.getDoubleOrNull(key) as String?
            Boolean::class -> settings.getBooleanOrNull(key) as String?
            else -> throw IllegalArgumentException("Invalid type!")
        } ?: defaultValue
        // Registration happens after the initial value is set, so subscribers see the seeded value
        // before any change callback can replace it.
        settingsListener.setOrThrow(
                null,
                settings.addStringOrNullListener(key) { _ ->
                    value = when (String::class) {
                        Int::class -> settings.getIntOrNull(key) as String?
                        Long::class -> settings.getLongOrNull(key) as String?
                        String::class -> settings.getStringOrNull(key)
                        Float::class -> settings.getFloatOrNull(key) as String?
                        Double::class -> settings.getDoubleOrNull(key) as String?
                        Boolean::class -> settings.getBooleanOrNull(key) as String?
                        else -> throw IllegalArgumentException("Invalid type!")
                    }
                }
        )
    }

    override fun onNoSubscription() {
        // Deactivates whichever listener the swap returns, if there is one, so the store stops
        // calling back into this subject.
        settingsListener.compareAndSwap(settingsListener.value, null)?.deactivate()
    }
}
