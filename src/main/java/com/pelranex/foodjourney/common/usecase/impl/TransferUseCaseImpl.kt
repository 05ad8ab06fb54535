/*
 * Sends ingredients to the shopping list through the transfer repository, after reducing each one
 * to an IngredientSummary of its product SKU and article name.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.pelranex.foodjourney.common.models.Ingredient
import com.pelranex.foodjourney.common.models.IngredientSummary
import com.pelranex.foodjourney.common.repository.TransferRepository
import com.pelranex.foodjourney.common.usecase.TransferUseCase
import org.koin.core.annotation.Factory

@Factory
class TransferUseCaseImpl(private val transferRepository: TransferRepository) : TransferUseCase {
    override suspend fun transferToList(ingredients: List<Ingredient>) {
        // Order and duplicates are kept, and an empty list is passed on as an empty list.
        val summaries = ingredients.map {
            IngredientSummary(
                productSku = it.productSku,
                articleName = it.articleName
            )
        }
        transferRepository.transferToList(summaries)
    }
}
