/*
 * Passes each ingredient transfer unchanged to TransferApi; Koin registers it as a single shared
 * instance.
 */
package com.pelranex.foodjourney.common.repository

import com.pelranex.foodjourney.common.http.TransferApi
import com.pelranex.foodjourney.common.models.IngredientSummary
import org.koin.core.annotation.Single

@Single
class TransferRepositoryImpl(private val transferApi: TransferApi): TransferRepository {
    /**
     * Suspends until the API call returns, and any exception it throws reaches the caller.
     */
    override suspend fun transferToList(ingredient: List<IngredientSummary>) {
        transferApi.transferToList(ingredient)
    }

}
