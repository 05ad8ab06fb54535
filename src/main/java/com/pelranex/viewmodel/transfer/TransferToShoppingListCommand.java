/*
 * Package-private transfer commands whose destination is a shopping list, each delegating
 * doTransfer to a single BulkAddToCartUseCase call. Cart sends the cart's contents to the
 * favourite shopping list. SingleRecipe sends one recipe by id, and MealsPeriod sends a meal
 * planner period, both with TransferDestination.SHOPPING_LIST. Unlike the cart commands, these
 * commands offer no item lookup.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.TransferDestination;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;

/**
 * Left package-private, so only code in this package can name this interface or build its
 * commands.
 */
interface TransferToShoppingListCommand extends TransferCommand {
    @FieldsAndParametersAreNonnullByDefault
    class Cart implements TransferToShoppingListCommand {
        private final BulkAddToCartUseCase bulkAddToCartUseCase;

        /* package */ Cart(BulkAddToCartUseCase bulkAddToCartUseCase) {
            this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        }

        @Override
        public SCRATCHPromise<SCRATCHNoContent> doTransfer() {
            // Takes no recipe or period because the source is the cart itself. The destination is
            // fixed by the use case method rather than passed as a TransferDestination argument.
            return this.bulkAddToCartUseCase.bulkAddToFavouriteShoppingListFromCart();
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    class SingleRecipe implements TransferToShoppingListCommand {
        private final String recipeId;
        private final BulkAddToCartUseCase bulkAddToCartUseCase;

        /* package */ SingleRecipe(String recipeId, BulkAddToCartUseCase bulkAddToCartUseCase) {
            this.recipeId = recipeId;
            this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        }

        @Override
        public SCRATCHPromise<SCRATCHNoContent> doTransfer() {
            // Same use case call as the cart command for a recipe; the only difference is the
            // SHOPPING_LIST destination.
            return this.bulkAddToCartUseCase.addRecipeToDestination(this.recipeId, TransferDestination.SHOPPING_LIST);
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    class MealsPeriod implements TransferToShoppingListCommand {
        private final MealPlannerPeriodCore period;
        private final BulkAddToCartUseCase bulkAddToCartUseCase;

        /* package */ MealsPeriod(MealPlannerPeriodCore period, BulkAddToCartUseCase bulkAddToCartUseCase) {
            this.period = period;
            this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        }

        @Override
        public SCRATCHPromise<SCRATCHNoContent> doTransfer() {
            return this.bulkAddToCartUseCase.bulkAddMealItemsToDestination(this.period, TransferDestination.SHOPPING_LIST);
        }
    }
}
