/*
 * Turns a single integer setting into a stream. The first subscriber causes one read and one
 * change-listener registration on the same key, and the last one leaving removes that listener.
 * The listener lives in an atomic slot that both hooks share, so they must alternate: first
 * subscription, then no subscription. Only the first emission can fall back to defaultValue; every
 * later emission is the raw stored value or null.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

/**
 * Mirrors the Int under key: it is read on first subscription, then refreshed on each change while
 * anyone subscribes.
 */
@OptIn(ExperimentalSettingsApi::class)
class AdminPanelRepositoryImplLoyaltyPointsBalanceSettingSubject
/**
 * defaultValue is Any?, but only an Int has any effect. With the key unset, a default of 5 emits
 * 5, while a default of "5" emits null.
 */
public constructor(private val settings: ObservableSettings, private val key: String, private val defaultValue: Any?) :
    BehaviorSubjectImpl<Int?>() {
    private val settingsListener: AtomicReference<SettingsListener?> = AtomicReference(null)
    override fun onFirstSubscription() {
        // Reads the stored setting with the getter matching the subject's value type
        val value = when (Int::class) {
            // Int::class is a constant subject, so this branch always runs and the other casts are
            // never reached.
            Int::class -> settings.getIntOrNull(key)
            Long::class -> settings.getLongOrNull(key) as Int?
            String::class -> settings.getStringOrNull(key) as Int?
            Float::class -> settings.getFloatOrNull(key) as Int?
            Double::class -> settings.getDoubleOrNull(key) as Int?
            Boolean::class -> settings.getBooleanOrNull(key) as Int?
            else -> throw IllegalArgumentException("Invalid type!")
        }

        // A stored Int wins. A default of another type yields null instead of a cast failure.
        this.value = value ?: (defaultValue as? Int)

        // The slot must be empty here, as onNoSubscription leaves it.
        this.settingsListener.setOrThrow(
            null,
            settings.addIntOrNullListener(key) { _ ->
                val value = when (Int::class) {
                    // The listener repeats the same constant dispatch and reads storage again
                    // instead of using its callback argument.
                    Int::class -> settings.getIntOrNull(key)
                    Long::class -> settings.getLongOrNull(key) as Int?
                    String::class -> settings.getStringOrNull(key) as Int?
                    Float::class -> settings.getFloatOrNull(key) as Int?
                    Double::class -> settings.getDoubleOrNull(key) as Int?
                    Boolean::class -> settings.getBooleanOrNull(key) as Int?
                    else -> throw IllegalArgumentException("Invalid type!")
                }

                // No default fallback here, so deleting the key emits null.
                this.value = value
            }
        )
    }

    // Releases the listener so the settings stop notifying once nobody listens.
    override fun onNoSubscription() {
        // Resets the slot to null so that the setOrThrow(null, …) check in the next
        // onFirstSubscription passes.
        this.settingsListener.compareAndSwap(this.settingsListener.value, null)?.deactivate()
    }
}
