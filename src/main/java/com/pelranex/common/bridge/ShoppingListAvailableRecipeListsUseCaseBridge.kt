/*
 * Lists which recipe list types are available; the publisher and each emitted list may both be
 * null.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListTypeAvailability

interface ShoppingListAvailableRecipeListsUseCaseBridge {
    fun getAvailableRecipeLists(): ConcretePublisher<List<RecipeListTypeAvailability>?>?
}
