/*
 * Maps a fetched cart to one name per ingredient, in cart order.
 */
package com.pelranex.common.ricardo

import com.pelranex.common.http.ricardo.RicardoApi
import org.koin.core.annotation.Single

@Single
class RicardoRepositoryImpl(private val ricardoApi: RicardoApi) : RicardoRepository {
    override suspend fun getCartIngredients(cartId: String): List<String> {
        val cart = ricardoApi.getCart(cartId)
        // Uses the linked recipe ingredient's title when present, otherwise the entry's own
        // description.
        return cart.content.ingredients.map { it.recipeIngredient?.title ?: it.description }
    }
}
