/*
 * Transfer commands whose destination is the cart, which can also list the products involved for a
 * transfer to the Voila area. Each implementation binds one source, either a recipe id or a meal
 * planner period, to a BulkAddToCartUseCase. Each call is routed to the matching use case method
 * with TransferDestination.CART.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.ProductBasicData;
import com.pelranex.model.TransferDestination;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;

import java.util.Collections;
import java.util.List;

public interface TransferToCartCommand extends TransferCommand {
    /**
     * Resolves with the product list for this command's source. It is a separate call from
     * doTransfer.
     */
    SCRATCHPromise<List<ProductBasicData>> getItemsForVoilaTransfer();

    @FieldsAndParametersAreNonnullByDefault
    class SingleRecipe implements TransferToCartCommand {
        private final String recipeId;
        private final BulkAddToCartUseCase bulkAddToCartUseCase;

        /* package */ SingleRecipe(String recipeId, BulkAddToCartUseCase bulkAddToCartUseCase) {
            this.recipeId = recipeId;
            this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        }

        @Override
        public SCRATCHPromise<SCRATCHNoContent> doTransfer() {
            return this.bulkAddToCartUseCase.addRecipeToDestination(this.recipeId, TransferDestination.CART);
        }

        @Override
        public SCRATCHPromise<List<ProductBasicData>> getItemsForVoilaTransfer() {
            // Passes an empty list as the second argument, in the same way as the MealsPeriod
            // variant below.
            return this.bulkAddToCartUseCase.getRecipeItems(this.recipeId, Collections.emptyList());
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    class MealsPeriod implements TransferToCartCommand {
        private final MealPlannerPeriodCore period;
        private final BulkAddToCartUseCase bulkAddToCartUseCase;

        /* package */ MealsPeriod(MealPlannerPeriodCore period, BulkAddToCartUseCase bulkAddToCartUseCase) {
            this.period = period;
            this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        }

        @Override
        public SCRATCHPromise<SCRATCHNoContent> doTransfer() {
            return this.bulkAddToCartUseCase.bulkAddMealItemsToDestination(this.period, TransferDestination.CART);
        }

        @Override
        public SCRATCHPromise<List<ProductBasicData>> getItemsForVoilaTransfer() {
            // The period-based counterpart of the recipe lookup above; only the source differs.
            return this.bulkAddToCartUseCase.getAllMealItems(this.period, Collections.emptyList());
        }
    }
}
