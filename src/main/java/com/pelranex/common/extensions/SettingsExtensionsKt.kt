/*
 * Turns one settings key into a Publisher that replays its latest value. Nothing is read until the
 * first subscriber arrives; then the stored value, or defaultValue if the key is absent, is
 * published, and a typed listener pushes later changes. When the last subscriber leaves, that
 * listener is deactivated. The two callbacks share the listener through an atomic slot.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SettingsListener
import org.reactivestreams.Publisher

/**
 * T is reified so its runtime class can be checked. Only Int, Long, String, Float, Double and
 * Boolean are supported; any other type throws IllegalArgumentException at the first subscription,
 * not when observe is called.
 */
inline fun <reified T: Any> ObservableSettings.observe(key: String, defaultValue: T): Publisher<T> {
    return object: BehaviorSubjectImpl<T>() {
        private val settingsListener = AtomicReference<SettingsListener?>(null)

        override fun onFirstSubscription() {

            // The when yields Any?, so the result is cast to T? and a null falls back to
            // defaultValue.
            value = when (T::class) {
                Int::class -> getIntOrNull(key)
                Long::class -> getLongOrNull(key)
                String::class -> getStringOrNull(key)
                Float::class -> getFloatOrNull(key)
                Double::class -> getDoubleOrNull(key)
                Boolean::class -> getBooleanOrNull(key)
                else -> throw IllegalArgumentException("Invalid type!")
            } as T? ?: defaultValue

            // The listener is stored with an expected value of null, matching the slot that
            // onNoSubscription clears.
            settingsListener.setOrThrow(null, when (T::class) {
                Int::class -> addIntOrNullListener(key) { value = it as T? }
                Long::class -> addLongOrNullListener(key) { value = it as T? }
                String::class -> addStringOrNullListener(key) { value = it as T? }
                Float::class -> addFloatOrNullListener(key) { value = it as T? }
                Double::class -> addDoubleOrNullListener(key) { value = it as T? }
                Boolean::class -> addBooleanOrNullListener(key) { value = it as T? }
                else -> throw IllegalArgumentException("Invalid type!")
            })
        }

        override fun onNoSubscription() {
            // The current listener is swapped for null and the result is deactivated, so changes
            // are not pushed while nobody is subscribed.
            settingsListener.compareAndSwap(settingsListener.value, null)?.deactivate()
        }
    }
}
