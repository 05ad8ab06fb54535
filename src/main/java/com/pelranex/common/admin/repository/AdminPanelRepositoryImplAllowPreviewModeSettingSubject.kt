/*
 * Exposes a stored Boolean setting as a behavior subject. The first subscriber causes key to be
 * read, falling back to defaultValue, and registers a settings listener that republishes the value
 * on each change. When the last subscriber leaves, the listener is swapped out of settingsListener
 * and deactivated. A later first subscription then reads and registers afresh.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

/**
 * Mirrors the Boolean under key: it is read on first subscription, then updated on each change
 * until subscribers leave.
 */
@OptIn(ExperimentalSettingsApi::class)
class AdminPanelRepositoryImplAllowPreviewModeSettingSubject
public constructor(private val settings: ObservableSettings, private val key: String, private val defaultValue: Any?) :
    BehaviorSubjectImpl<Boolean?>() {
    // Holds the listener registered on first subscription. onNoSubscription swaps it back to null,
    // so a later first subscription can register again.
    private val settingsListener: AtomicReference<SettingsListener?> = AtomicReference(null)
    override fun onFirstSubscription() {
        // Reads the stored setting with the getter matching the subject's value type
        val value = when (Boolean::class) {
            // The subject's type is Boolean, so getBooleanOrNull is the branch taken. A stored
            // true publishes true, and a missing key gives null and then falls back to the
            // default.
            Int::class -> settings.getIntOrNull(key) as Boolean?
            Long::class -> settings.getLongOrNull(key) as Boolean?
            String::class -> settings.getStringOrNull(key) as Boolean?
            Float::class -> settings.getFloatOrNull(key) as Boolean?
            Double::class -> settings.getDoubleOrNull(key) as Boolean?
            Boolean::class -> settings.getBooleanOrNull(key)
            else -> throw IllegalArgumentException("Invalid type!")
        }

        // A stored value wins. A default that is not a Boolean gives null rather than throwing.
        this.value = value ?: (defaultValue as? Boolean)

        // Expects an empty slot, which onNoSubscription restores.
        this.settingsListener.setOrThrow(
            null,
            settings.addBooleanOrNullListener(key) { _ ->
                val value = when (Boolean::class) {
                    // The listener's argument is ignored, and the value is read back from settings
                    // through the same type dispatch.
                    Int::class -> settings.getIntOrNull(key) as Boolean?
                    Long::class -> settings.getLongOrNull(key) as Boolean?
                    String::class -> settings.getStringOrNull(key) as Boolean?
                    Float::class -> settings.getFloatOrNull(key) as Boolean?
                    Double::class -> settings.getDoubleOrNull(key) as Boolean?
                    Boolean::class -> settings.getBooleanOrNull(key)
                    else -> throw IllegalArgumentException("Invalid type!")
                }

                // Unlike the first read, no default applies here, so removing the key publishes
                // null.
                this.value = value
            }
        )
    }

    override fun onNoSubscription() {
        // Clears the slot and deactivates the listener so callbacks stop without subscribers.
        this.settingsListener.compareAndSwap(this.settingsListener.value, null)?.deactivate()
    }
}
