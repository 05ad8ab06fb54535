package com.pelranex.common.ricardo

import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import org.koin.core.annotation.Factory

/**
 * Factory scope gives each injection a new instance; it holds no state between calls.
 */
@Factory
class RicardoUseCase(private val ricardoRepository: RicardoRepository,
                     private val shoppingListKeywordUseCase: ShoppingListKeywordUseCase) {
    /**
     * Fetch cart from Ricardo API and add ingredients to favorite shopping list as keywords
     * @param cartId Ricardo cart id
     * @return [ShoppingList] the shopping list that was updated
     */
    suspend fun transferRecipeToList(cartId: String) : ShoppingList {
        // Ingredients are fetched before the list is touched, so a failed cart fetch leaves the
        // favorite list unchanged.
        val ingredients = ricardoRepository.getCartIngredients(cartId)
        return shoppingListKeywordUseCase.addKeywordsToFavoriteShoppingList(ingredients)
    }
}
