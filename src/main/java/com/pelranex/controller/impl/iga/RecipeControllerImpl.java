/*
 * Turns RecipeRepositoryBackBridge streams into single CallbackResultViewData results. Each method
 * skips pending results and maps only the first settled one. Weekly recipes become a list of
 * summary view data, and recipe of the week uses the first recipe returned. A failed lookup or one
 * with no usable data gives the no-results message.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.bridge.RecipeRepositoryBackBridge;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.overture.RecipeSummaryViewDataImplOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.overture.RecipeSummaryOverture;

import java.util.ArrayList;
import java.util.List;

public class RecipeControllerImpl implements RecipeController {
    private final LocalizedStringSource localizedStringSource;
    private final RecipeRepositoryBackBridge recipeRepositoryBackBridge;

    public RecipeControllerImpl(LocalizedStringSource localizedStringSource, RecipeRepositoryBackBridge recipeRepositoryBackBridge) {
        this.localizedStringSource = localizedStringSource;
        this.recipeRepositoryBackBridge = recipeRepositoryBackBridge;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> getWeeklyRecipes() {
        return recipeRepositoryBackBridge.getWeeklyMenu()
                .filter(result -> !result.isPending())
                .first()
                .map(result -> {

                    // A null or failed result gives the no-results message instead of a list.
                    if (result != null && result.isSuccess()) {
                        final List<RecipeSummaryViewData> data = new ArrayList<>();

                        // Each recipe is wrapped in the order the bridge returned it.
                        for (RecipeSummaryOverture d : result.getData()) {
                            data.add(new RecipeSummaryViewDataImplOverture(d));
                        }

                        return new CallbackResultViewDataImpl<List<RecipeSummaryViewData>>(data);
                    } else {
                        return new CallbackResultViewDataImpl<List<RecipeSummaryViewData>>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS));
                    }
                });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<RecipeSummaryViewData>> getRecipeOfTheWeek() {
        return recipeRepositoryBackBridge.getRecipesOfTheWeek()
                .filter(recipeResult -> !recipeResult.isPending())
                .first()
                .map(result -> {
                    // The success flag is not read here; only whether the data is non-null and
                    // non-empty decides the outcome.
                    List<RecipeSummaryOverture> data = result.getData();
                    if (data != null && !data.isEmpty()) {
                        // When several recipes come back, only the first one is shown.
                        return new CallbackResultViewDataImpl<>(new RecipeSummaryViewDataImplOverture(data.get(0)));
                    } else {
                        // Null or empty data, for example from a failed lookup, gives the
                        // no-results message.
                        return new CallbackResultViewDataImpl<RecipeSummaryViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS));
                    }
                });
    }

}
