/*
 * Exposes an Int setting as a behavior subject that tracks its stored value while anyone is
 * subscribed. The first subscription reads the current value, falling back to the default when the
 * key is absent. It then registers a settings listener that pushes each later change as the new
 * value. When the last subscriber leaves, the listener is removed from the atomic reference and
 * deactivated, so a later first subscription registers a fresh one.
 */
package com.pelranex.common.service

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener
import kotlin.reflect.KClass

/**
 * Emits the stored value for [key] and follows its changes while subscribed.
 */
class ObservedSettingSubject(
    private val settings: ObservableSettings,
    private val key: String,
    private val defaultValue: Int
) : BehaviorSubjectImpl<Int>() {
    /**
     * Holds the active listener from first subscription until no subscription remains; null while
     * unsubscribed.
     */
    private val settingsListener = AtomicReference<SettingsListener?>(null)

    @Suppress("UNCHECKED_CAST")
    override fun onFirstSubscription() {
        (Int::class as KClass<*>).let {
            val value = when (it) {
                Int::class -> settings.getIntOrNull(key)
                Long::class -> settings.getLongOrNull(key) as Int?
                String::class -> settings.getStringOrNull(key) as Int?
                Float::class -> settings.getFloatOrNull(key) as Int?
                Double::class -> settings.getDoubleOrNull(key) as Int?
                Boolean::class -> settings.getBooleanOrNull(key) as Int?
                else -> throw IllegalArgumentException("Invalid type!")
            }
            // A key never written emits the default, for example 0 for the foreground count.
            this.value = value ?: defaultValue

            settingsListener.setOrThrow(null, settings.addIntOrNullListener(key) { _ ->
                val newValue = when (it) {
                    Int::class -> settings.getIntOrNull(key)
                    Long::class -> settings.getLongOrNull(key) as Int?
                    String::class -> settings.getStringOrNull(key) as Int?
                    Float::class -> settings.getFloatOrNull(key) as Int?
                    Double::class -> settings.getDoubleOrNull(key) as Int?
                    Boolean::class -> settings.getBooleanOrNull(key) as Int?
                    else -> throw IllegalArgumentException("Invalid type!")
                }

                this.value = newValue
            })
        }
    }

    override fun onNoSubscription() {
        settingsListener.setAndClean()
    }

    /**
     * Clears the stored listener and deactivates it, if one was stored.
     */
    private fun AtomicReference<SettingsListener?>.setAndClean() {
        compareAndSwap(value, null)?.deactivate()
    }
}
