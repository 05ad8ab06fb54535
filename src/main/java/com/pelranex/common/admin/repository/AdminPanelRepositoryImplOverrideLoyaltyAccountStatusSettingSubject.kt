/*
 * Streams one Boolean setting to subscribers on demand. The first subscription reads the key,
 * emits the result and stores a change listener in an atomic slot. The no-subscription hook takes
 * it back out, so the two hooks must alternate. Only the first emission may use defaultValue;
 * later ones reflect storage alone, so null can appear through the subject's Boolean? type.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

/**
 * Keeps subscribers in sync with the Boolean under key. It reads on first subscription and follows
 * changes until none remain.
 */
@OptIn(ExperimentalSettingsApi::class)
class AdminPanelRepositoryImplOverrideLoyaltyAccountStatusSettingSubject
/**
 * Only a Boolean defaultValue matters. With nothing stored, a default of true emits true, while a
 * default such as 1 emits null.
 */
public constructor(private val settings: ObservableSettings, private val key: String, private val defaultValue: Any?) :
    BehaviorSubjectImpl<Boolean?>() {
    private val settingsListener: AtomicReference<SettingsListener?> = AtomicReference(null)
    override fun onFirstSubscription() {
        // Reads the stored setting with the getter matching the subject's value type
        val value = when (Boolean::class) {
            // The when subject is the constant Boolean::class, so only the Boolean branch ever
            // runs and these casts are never reached.
            Int::class -> settings.getIntOrNull(key) as Boolean?
            Long::class -> settings.getLongOrNull(key) as Boolean?
            String::class -> settings.getStringOrNull(key) as Boolean?
            Float::class -> settings.getFloatOrNull(key) as Boolean?
            Double::class -> settings.getDoubleOrNull(key) as Boolean?
            Boolean::class -> settings.getBooleanOrNull(key)
            else -> throw IllegalArgumentException("Invalid type!")
        }

        // The stored value takes precedence. A non-Boolean default becomes null instead of
        // throwing.
        this.value = value ?: (defaultValue as? Boolean)

        // Relies on onNoSubscription having emptied the slot.
        this.settingsListener.setOrThrow(
            null,
            settings.addBooleanOrNullListener(key) { _ ->
                val value = when (Boolean::class) {
                    // Same constant dispatch as the first read. The callback argument is ignored
                    // and the key is read again.
                    Int::class -> settings.getIntOrNull(key) as Boolean?
                    Long::class -> settings.getLongOrNull(key) as Boolean?
                    String::class -> settings.getStringOrNull(key) as Boolean?
                    Float::class -> settings.getFloatOrNull(key) as Boolean?
                    Double::class -> settings.getDoubleOrNull(key) as Boolean?
                    Boolean::class -> settings.getBooleanOrNull(key)
                    else -> throw IllegalArgumentException("Invalid type!")
                }

                // Here a removed key publishes null, since no default is applied.
                this.value = value
            }
        )
    }

    // Deactivates and forgets the listener so no callbacks arrive without subscribers.
    override fun onNoSubscription() {
        // Emptying the slot is what lets the next onFirstSubscription register a fresh listener.
        this.settingsListener.compareAndSwap(this.settingsListener.value, null)?.deactivate()
    }
}
