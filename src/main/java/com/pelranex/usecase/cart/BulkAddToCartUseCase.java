/*
 * Declares promise-based operations that move products from a meal-planner period, a recipe or the
 * cart into a transfer destination, and that list those products for display. Promises of
 * SCRATCHNoContent only signal completion. Promises of lists resolve with product data.
 */
package com.pelranex.usecase.cart;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.ProductBasicData;
import com.pelranex.model.TransferDestination;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface BulkAddToCartUseCase {
    SCRATCHPromise<SCRATCHNoContent> bulkAddMealItemsToDestination(MealPlannerPeriodCore core, TransferDestination destination);
    /**
     * In the shown implementation the upcs list only decides which common pantry items are kept:
     * those whose UPC it holds. Ingredients of every other type are kept regardless.
     */
    SCRATCHPromise<SCRATCHNoContent> bulkAddMealItemsAndSkusToDestination(MealPlannerPeriodCore core, List<String> upcs, TransferDestination destination);

    SCRATCHPromise<SCRATCHNoContent> bulkAddToFavouriteShoppingListFromCart();

    SCRATCHPromise<List<ProductBasicData>> getAllItemsFromCart();
    SCRATCHPromise<List<ProductBasicData>> getAllMealItems(MealPlannerPeriodCore core, List<String> upcs);

    SCRATCHPromise<List<ProductBasicData>> getRecipeItems(String recipeId, List<String> upcs);

    SCRATCHPromise<SCRATCHNoContent> addRecipeToDestination(String recipeId, TransferDestination destination);
    SCRATCHPromise<SCRATCHNoContent> addRecipeToDestination(String recipeId, List<String> upcs, TransferDestination destination);
}
