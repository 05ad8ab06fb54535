/*
 * Declares a source that publishes the recipe list types, each with its availability, as an
 * observable stream.
 */
package com.pelranex.viewmodel.shoppinglist.list.recipes;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.bridge.RecipeListTypeAvailabilityCore;

import java.util.List;

public interface ShoppingListAvailableRecipeListsUseCase {
    SCRATCHObservable<List<RecipeListTypeAvailabilityCore>> getAvailableRecipeLists();
}
