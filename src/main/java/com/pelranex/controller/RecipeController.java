/*
 * Recipe contract for the recipe of the week and the weekly recipe list. Because of
 * ReturnValuesAreNonnullByDefault, neither method returns null.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

@ReturnValuesAreNonnullByDefault
public interface RecipeController {

    SCRATCHObservable<CallbackResultViewData<RecipeSummaryViewData>> getRecipeOfTheWeek();

    SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> getWeeklyRecipes();
}
