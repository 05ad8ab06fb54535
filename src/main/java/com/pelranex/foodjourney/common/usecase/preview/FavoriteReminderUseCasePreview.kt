/*
 * Answers the favorite reminder use case with fixed values: the flow emits the constructor flag
 * once and completes, and dismissing changes nothing.
 */
package com.pelranex.foodjourney.common.usecase.preview

import com.pelranex.foodjourney.common.usecase.FavoriteReminderUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FavoriteReminderUseCasePreview(private val showReminder: Boolean) : FavoriteReminderUseCase {

    override fun showFavoriteReminder(): Flow<Boolean> = flowOf(showReminder)

    override fun dismissReminder() { /* no-op */
    }

}
