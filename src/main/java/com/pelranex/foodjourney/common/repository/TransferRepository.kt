/*
 * Declares one suspending call that transfers ingredient summaries to a list.
 */
package com.pelranex.foodjourney.common.repository

import com.pelranex.foodjourney.common.models.IngredientSummary

interface TransferRepository {
    suspend fun transferToList(ingredient: List<IngredientSummary>)
}
