/*
 * Decides asynchronously whether the common pantry items screen should be opened, by loading
 * recipe data and checking whether any recipe in it has pantry items. The two implementations
 * differ only in where the data comes from: one loads the meals of a meal planner period, the
 * other loads one recipe's details. Each waits for the first non-pending result from its use case.
 * It resolves true when at least one recipe has pantry items, false when none do, and rejects when
 * the result is not a success or carries no data.
 */
package com.pelranex.viewmodel.transfer;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;

public interface ShouldNavigateToCommonPantryItemsPredicate {
    SCRATCHPromise<Boolean> shouldNavigateToPantryItems();

    @FieldsAndParametersAreNonnullByDefault
    class MealsPeriod implements ShouldNavigateToCommonPantryItemsPredicate {

        private final MealPlannerPeriodCore period;
        private final MyMealsForPeriodUseCase myMealsForPeriodUseCase;

        MealsPeriod(MealPlannerPeriodCore period, MyMealsForPeriodUseCase myMealsForPeriodUseCase) {
            this.period = period;
            this.myMealsForPeriodUseCase = myMealsForPeriodUseCase;
        }

        @Override
        public SCRATCHPromise<Boolean> shouldNavigateToPantryItems() {
            // Pending emissions are filtered out so that the promise settles on the first loaded
            // or failed result, not on an intermediate loading state.
            return SCRATCHPromise.fromSingle(myMealsForPeriodUseCase.mealsForPeriod(period)
                    .filter(data -> !data.isPending())
                    .first())
                    .onSuccessReturn(data -> {
                        if (data.isSuccess() && data.getData() != null) {
                            // Worked case: three meals where one has pantry items leaves one after
                            // the filter, the list is not empty, and the promise resolves true. An
                            // empty meal list resolves false rather than rejecting.
                            return SCRATCHPromise.resolved(Stream.of(data.getData())
                                    .filter(RecipeViewDataCore::hasPantryItems)
                                    .toList()
                                    .isEmpty() == false);
                        }
                        // Both a failed result and a successful result with null data end up here,
                        // rejecting with error code 0.
                        return SCRATCHPromise.rejected(new SCRATCHError(0, "My Meals returned an error."));
                    });
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    class SingleRecipe implements ShouldNavigateToCommonPantryItemsPredicate {

        private final String recipeId;
        private final RecipeDetailsUseCase recipeDetailsUseCase;

        SingleRecipe(String recipeId, RecipeDetailsUseCase recipeDetailsUseCase) {
            this.recipeId = recipeId;
            this.recipeDetailsUseCase = recipeDetailsUseCase;
        }

        @Override
        public SCRATCHPromise<Boolean> shouldNavigateToPantryItems() {
            // Same first-non-pending wait as the period version, but keyed by a single recipe id.
            return SCRATCHPromise.fromSingle(recipeDetailsUseCase.recipeDetails(recipeId)
                    .filter(data -> !data.isPending())
                    .first())
                    .onSuccessReturn(data -> {
                        if (data.isSuccess() && data.getData() != null) {
                            return SCRATCHPromise.resolved(Stream.of(data.getData())
                                    .filter(RecipeViewDataCore::hasPantryItems)
                                    .toList()
                                    .isEmpty() == false);
                        }
                        // Reached on failure or on a null payload; callers see a rejection, not
                        // false.
                        return SCRATCHPromise.rejected(new SCRATCHError(0, "Recipe details returned an error."));
                    });
        }
    }

}
