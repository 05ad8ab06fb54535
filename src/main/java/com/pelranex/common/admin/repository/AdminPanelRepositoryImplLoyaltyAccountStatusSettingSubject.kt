/*
 * Exposes a stored String setting as a behavior subject. The first subscriber causes key to be
 * read, falling back to defaultValue when it is a String, and registers a settings listener that
 * republishes on each change. When the last subscriber leaves, the listener is swapped out of
 * settingsListener and deactivated, so a new first subscription reads and registers afresh.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

/**
 * Mirrors the String under key: it is read on first subscription, then updated on every change
 * while subscribed.
 */
@OptIn(ExperimentalSettingsApi::class)
class AdminPanelRepositoryImplLoyaltyAccountStatusSettingSubject
public constructor(private val settings: ObservableSettings, private val key: String, private val defaultValue: Any?) :
    BehaviorSubjectImpl<String?>() {
    // Null while no listener is registered. It is set on first subscription and cleared when the
    // last subscriber leaves.
    private val settingsListener: AtomicReference<SettingsListener?> = AtomicReference(null)
    override fun onFirstSubscription() {
        // Reads the stored setting with the getter matching the subject's value type
        val value = when (String::class) {
            // For a String subject getStringOrNull is the branch taken. A stored value is
            // published as is, and a missing key yields null before the default applies.
            Int::class -> settings.getIntOrNull(key) as String?
            Long::class -> settings.getLongOrNull(key) as String?
            String::class -> settings.getStringOrNull(key)
            Float::class -> settings.getFloatOrNull(key) as String?
            Double::class -> settings.getDoubleOrNull(key) as String?
            Boolean::class -> settings.getBooleanOrNull(key) as String?
            else -> throw IllegalArgumentException("Invalid type!")
        }

        // A stored String wins. A default of another type gives null rather than throwing.
        this.value = value ?: (defaultValue as? String)

        // Expects the empty slot that onNoSubscription leaves behind.
        this.settingsListener.setOrThrow(
            null,
            settings.addStringOrNullListener(key) { _ ->
                val value = when (String::class) {
                    // The change callback's argument is unused, and the current value is read back
                    // from settings with the same dispatch.
                    Int::class -> settings.getIntOrNull(key) as String?
                    Long::class -> settings.getLongOrNull(key) as String?
                    String::class -> settings.getStringOrNull(key)
                    Float::class -> settings.getFloatOrNull(key) as String?
                    Double::class -> settings.getDoubleOrNull(key) as String?
                    Boolean::class -> settings.getBooleanOrNull(key) as String?
                    else -> throw IllegalArgumentException("Invalid type!")
                }

                // No default is applied on change, so removing the key publishes null.
                this.value = value
            }
        )
    }

    // Drops and deactivates the listener so the settings stop calling back without subscribers.
    override fun onNoSubscription() {
        this.settingsListener.compareAndSwap(this.settingsListener.value, null)?.deactivate()
    }
}
