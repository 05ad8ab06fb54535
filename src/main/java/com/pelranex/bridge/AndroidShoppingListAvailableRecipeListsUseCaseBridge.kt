/*
 * Adapts the shopping-list recipe-list use case to the common bridge interface. Its
 * availableRecipeLists stream has each element mapped with toCommonType, and the result is wrapped
 * as a ConcretePublisher.
 */
package com.pelranex.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.ShoppingListAvailableRecipeListsUseCaseBridge
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListTypeAvailability
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.viewmodel.shoppinglist.list.recipes.ShoppingListAvailableRecipeListsUseCase

class AndroidShoppingListAvailableRecipeListsUseCaseBridge(
    private val shoppingListAvailableRecipeListsUseCase: ShoppingListAvailableRecipeListsUseCase
) :
    ShoppingListAvailableRecipeListsUseCaseBridge {
    /**
     * Each emitted list is converted whole, keeping its order and size, and an empty list passes
     * through as an empty list.
     */
    override fun getAvailableRecipeLists(): ConcretePublisher<List<RecipeListTypeAvailability>> =
        shoppingListAvailableRecipeListsUseCase.availableRecipeLists
            .map { userCreatedRecipeListAvailabilityCore: List<RecipeListTypeAvailabilityCore> ->
                userCreatedRecipeListAvailabilityCore.map { it.toCommonType() }
            }.toConcretePublisher()
}
