/*
 * Declares two persisted flags, each a read-write property paired with a flow of its value.
 */
package com.pelranex.foodjourney.common.repository

import kotlinx.coroutines.flow.Flow

interface StorageRepository {
    var dismissFavoriteReminder: Boolean
    val favoriteReminderDismissedFlow: Flow<Boolean>

    var onboardingSeen: Boolean
    val onboardingSeenFlow: Flow<Boolean>
}
