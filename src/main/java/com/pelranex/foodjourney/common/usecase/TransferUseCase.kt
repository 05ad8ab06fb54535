/*
 * Transfers full Ingredient models to a list, suspending until the call completes.
 */
package com.pelranex.foodjourney.common.usecase

import com.pelranex.foodjourney.common.models.Ingredient

interface TransferUseCase {
    suspend fun transferToList(ingredients: List<Ingredient>)
}
