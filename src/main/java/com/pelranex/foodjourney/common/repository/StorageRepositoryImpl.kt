/*
 * Stores two boolean flags, onboarding seen and favorite reminder dismissed, in key-value
 * settings. Each flag is exposed both as a read-write property and as a Flow. The property and the
 * Flow for a flag share one key, and both default to false when that key is absent.
 */
package com.pelranex.foodjourney.common.repository

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.boolean
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class StorageRepositoryImpl(settings: ObservableSettings, flowSettings: FlowSettings) : StorageRepository {

    companion object {
        private const val ONBOARDING_SEEN_KEY = "fj_onboarding_seen"
        private const val DISMISS_FAVORITE_REMINDER_KEY = "fj_dismiss_favorite_reminder"
    }

    override val onboardingSeenFlow: Flow<Boolean> = flowSettings.getBooleanFlow(key = ONBOARDING_SEEN_KEY, defaultValue = false)
    /**
     * Delegated property: each read and write goes straight to settings under the same key that
     * onboardingSeenFlow observes.
     */
    override var onboardingSeen: Boolean by settings.boolean(key = ONBOARDING_SEEN_KEY, defaultValue = false)
    override val favoriteReminderDismissedFlow: Flow<Boolean> = flowSettings.getBooleanFlow(key = DISMISS_FAVORITE_REMINDER_KEY, defaultValue = false)
    override var dismissFavoriteReminder: Boolean by settings.boolean(key = DISMISS_FAVORITE_REMINDER_KEY, defaultValue = false)
}
