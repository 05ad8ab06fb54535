/*
 * Reports whether the favorite reminder should show as the inverse of the stored dismissed flag,
 * and dismissal sets that flag so the flow then emits false.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.pelranex.foodjourney.common.repository.StorageRepository
import com.pelranex.foodjourney.common.usecase.FavoriteReminderUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class FavoriteReminderUseCaseImpl(
    private val storageRepository: StorageRepository
) : FavoriteReminderUseCase {

    override fun showFavoriteReminder(): Flow<Boolean> {
        return storageRepository.favoriteReminderDismissedFlow.map { !it }
    }

    override fun dismissReminder() { storageRepository.dismissFavoriteReminder = true }
}
