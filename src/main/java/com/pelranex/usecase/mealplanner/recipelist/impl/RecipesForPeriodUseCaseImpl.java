/*
 * Builds the observable list of recipes for a meal-planner period, restarted on each profile
 * emission. recipesForPeriod wraps the profile bridge's stream in a one-source combine-latest and
 * passes the result through the inherited startWithPending. It switchMaps each emission to
 * RecipesForPeriodFunction, which queries the recipe bridge for the period and converts every
 * distinct result into success, pending or error state data.
 */
package com.pelranex.usecase.mealplanner.recipelist.impl;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.OvertureProfileRepositoryBackBridge;
import com.pelranex.bridge.RecipeRepositoryBackBridge;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.controller.viewdata.impl.overture.RecipeViewDataImplOverture;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.usecase.UseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipesForPeriodUseCase;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class RecipesForPeriodUseCaseImpl extends UseCase<List<RecipeViewDataCore>> implements RecipesForPeriodUseCase {
    private final OvertureProfileRepositoryBackBridge profileRepositoryBackBridge;
    private final RecipeRepositoryBackBridge recipeRepositoryBackBridge;

    public RecipesForPeriodUseCaseImpl(OvertureProfileRepositoryBackBridge profileRepositoryBackBridge, RecipeRepositoryBackBridge recipeRepositoryBackBridge) {
        this.profileRepositoryBackBridge = profileRepositoryBackBridge;
        this.recipeRepositoryBackBridge = recipeRepositoryBackBridge;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<List<RecipeViewDataCore>>> recipesForPeriod(MealPlannerPeriodCore period) {
        // Only the arrival of a profile matters here; the profile value itself is never read
        // downstream.
        SCRATCHObservable<Profile> profileObservable = profileRepositoryBackBridge.getProfile();
        return startWithPending(SCRATCHObservableCombineLatest.<Profile>builder()
                .append(profileObservable)
                .buildEx()
                .switchMap(new RecipesForPeriodFunction(period, recipeRepositoryBackBridge)));
    }

    /**
     * Static and given the bridge directly, so it holds no reference to the use case.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class RecipesForPeriodFunction implements SCRATCHFunction<SCRATCHObservableCombineLatest.LatestValues, SCRATCHObservable<SCRATCHStateData<List<RecipeViewDataCore>>>> {

        private final MealPlannerPeriodCore period;
        private final RecipeRepositoryBackBridge recipeRepositoryBackBridge;

        RecipesForPeriodFunction(MealPlannerPeriodCore period, RecipeRepositoryBackBridge recipeRepositoryBackBridge) {
            this.period = period;
            this.recipeRepositoryBackBridge = recipeRepositoryBackBridge;
        }

        @Override
        public SCRATCHObservable<SCRATCHStateData<List<RecipeViewDataCore>>> apply(SCRATCHObservableCombineLatest.LatestValues data) {
            // The period is fixed at construction and the combined values are ignored, so each
            // profile emission reissues the same query; distinctUntilChanged skips consecutive
            // equal states.
            return recipeRepositoryBackBridge.getRecipesForMealPlanner(period).distinctUntilChanged().map(recipeDetails -> {
                List<RecipeOverture.Detail> details = recipeDetails.getData();
                // Non-null details win even if errors are present. Each Detail becomes a
                // RecipeViewDataImplOverture in list order, and an empty list gives an empty
                // success.
                if (details != null) {
                    return SCRATCHStateData.createSuccess(Stream.<RecipeOverture.Detail>of(details).<RecipeViewDataCore>map(RecipeViewDataImplOverture::new).toList());
                } else if (recipeDetails.isPending()) {
                    return SCRATCHStateData.createPending();
                } else {
                    // Neither data nor pending: the bridge's errors are forwarded unchanged with
                    // null data.
                    return SCRATCHStateData.createWithErrors(recipeDetails.getErrors(), null);
                }
            });
        }
    }
}
