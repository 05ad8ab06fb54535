/*
 * Contract for observing whether the favorite reminder should show and for dismissing it.
 */
package com.pelranex.foodjourney.common.usecase

import kotlinx.coroutines.flow.Flow

interface FavoriteReminderUseCase {
    fun showFavoriteReminder(): Flow<Boolean>
    fun dismissReminder()
}
