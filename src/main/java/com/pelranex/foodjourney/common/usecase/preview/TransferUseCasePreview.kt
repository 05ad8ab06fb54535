/*
 * Stands in for ingredient transfer by suspending for a fixed span and doing nothing else.
 */
package com.pelranex.foodjourney.common.usecase.preview

import com.pelranex.foodjourney.common.models.Ingredient
import com.pelranex.foodjourney.common.usecase.TransferUseCase
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class TransferUseCasePreview : TransferUseCase {
    override suspend fun transferToList(ingredients: List<Ingredient>) {
        // Suspends for three seconds without reading ingredients; cancelling the caller's
        // coroutine ends the wait early.
        delay(3.toDuration(DurationUnit.SECONDS))
    }
}
