/*
 * Publishes one Boolean setting through a subject that reads storage only while someone observes
 * it. onFirstSubscription emits the current value, then stores a change listener in an atomic
 * slot. onNoSubscription takes that listener back out and deactivates it. Settings, key and the
 * slot are the only shared state, and the hooks must run in alternation, because registering over
 * a listener still in the slot throws.
 */
package com.pelranex.common.admin.repository

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener
import kotlin.reflect.KClass

/**
 * Publishes the setting stored under [key], starting from [defaultValue] when it is unset,
 * and follows later changes while subscribed.
 */
class AdminPanelRepositoryImplObservedShowUpdateCard(
    private val settings: ObservableSettings,
    private val key: String,
    private val defaultValue: Boolean,
) : BehaviorSubjectImpl<Boolean>() {

    /**
     * Holds the listener registered on first subscription, and is null while nobody is subscribed.
     */
    private val settingsListener = AtomicReference<SettingsListener?>(null)

    /**
     * Every invocation does one read followed by one listener registration.
     */
    override fun onFirstSubscription() {
        // The type is fixed here, so only the Boolean branch can match and the other branches
        // never run.
        val valueType: KClass<*> = Boolean::class
        // The when result is Any until the final as Boolean. Only the Boolean branch runs, so a
        // missing key yields defaultValue; for example, a default of true is emitted as true.
        val initialValue: Boolean = when (valueType) {
            Int::class -> settings.getIntOrNull(key) ?: defaultValue
            Long::class -> settings.getLongOrNull(key) ?: defaultValue
            String::class -> settings.getStringOrNull(key) ?: defaultValue
            Float::class -> settings.getFloatOrNull(key) ?: defaultValue
            Double::class -> settings.getDoubleOrNull(key) ?: defaultValue
            Boolean::class -> settings.getBooleanOrNull(key) ?: defaultValue
            else -> throw IllegalArgumentException("Invalid type!")
        } as Boolean
        // The stored value is published before the listener is added, so subscribers get it first.
        value = initialValue

        // This expects the slot to be empty; registering again without onNoSubscription first
        // throws.
        settingsListener.setOrThrow(null, settings.addBooleanOrNullListener(key) { _ ->
            // Changes are published as read, without the default fallback.
            val listenedType: KClass<*> = Boolean::class
            // Casting to Boolean? lets both a stored value and a missing key through, so removing
            // the key publishes null instead of raising a cast error.
            val newValue: Boolean? = when (listenedType) {
                Int::class -> settings.getIntOrNull(key)
                Long::class -> settings.getLongOrNull(key)
                String::class -> settings.getStringOrNull(key)
                Float::class -> settings.getFloatOrNull(key)
                Double::class -> settings.getDoubleOrNull(key)
                Boolean::class -> settings.getBooleanOrNull(key)
                else -> throw IllegalArgumentException("Invalid type!")
            } as Boolean?
            value = newValue
        })
    }

    /**
     * The expected value passed to the swap is the slot's current content, so whatever listener is
     * stored right now is the one removed.
     */
    override fun onNoSubscription() {
        // Clears the slot and deactivates the old listener, so the next first subscription can
        // register again.
        settingsListener.compareAndSwap(settingsListener.value, null)?.deactivate()
    }
}
