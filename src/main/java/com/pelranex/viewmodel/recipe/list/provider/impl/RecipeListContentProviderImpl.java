/*
 * Feeds recipe data into the base provider by combining RecipeController's recipe-of-the-week and
 * weekly-recipes streams. Each time the combined pair emits, handleRecipesCallback checks both
 * results. If both succeeded, it marks the reload strategy as having received data, builds
 * sections and publishes success. If either carries an error, it publishes that error with an
 * empty section list.
 */
package com.pelranex.viewmodel.recipe.list.provider.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.service.AnalyticsService;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class RecipeListContentProviderImpl extends BaseRecipeListContentProvider {

    /**
     * Kept here as well because the base class field is private; this class needs it to mark data
     * as received.
     */
    private final ScreenReloadStrategy reloadStrategy;
    private final RecipeController recipeController;

    /**
     * Package-private; the generated provider in the same package calls it.
     */
    RecipeListContentProviderImpl(final ScreenReloadStrategy reloadStrategy,
                                  final RecipeController recipeController,
                                  final ViewModelComponentFactory componentFactory,
                                  final LocalizedStringSource stringSource,
                                  final SCRATCHConnectivityService connectivityService,
                                  final AnalyticsService analyticsService) {
        super(reloadStrategy, componentFactory, stringSource, connectivityService, analyticsService);
        this.reloadStrategy = reloadStrategy;
        this.recipeController = recipeController;
    }

    /**
     * Each reload creates a new combined subscription, registered under the child manager passed
     * in.
     */
    @Override
    public void refreshRecipes(final SCRATCHSubscriptionManager subscriptionManager) {
        new SCRATCHObservableCombinePair<>(
                recipeController.getRecipeOfTheWeek(), recipeController.getWeeklyRecipes())
                .subscribeWithChildSubscriptionManager(subscriptionManager, this, new FetchRecipesConsumer());
    }

    private void handleRecipesCallback(
            final CallbackResultViewData<RecipeSummaryViewData> recipeOfTheWeek,
            final CallbackResultViewData<List<RecipeSummaryViewData>> recipes) {
        final List<GridSectionViewModel> sections = new ArrayList<>();
        // Both results must succeed; the received-data state is set before the sections are built
        // and published.
        if (recipeOfTheWeek.isSuccess() && recipes.isSuccess()) {
            reloadStrategy.setReceivedDataState();
            sections.addAll(buildSections(recipeOfTheWeek.getResult(), recipes.getResult()));
            sectionObservable.notifyEvent(SCRATCHStateData.createSuccess(sections));
        } else if (recipeOfTheWeek.getError() != null) {
            notifyError(recipeOfTheWeek.getError().getLocalizedMessage(), sections);
        } else if (recipes.getError() != null) {
            notifyError(recipes.getError().getLocalizedMessage(), sections);
        }
    }

    /**
     * Static consumer; the provider is passed in rather than captured.
     */
    private static class FetchRecipesConsumer implements SCRATCHConsumer3<
            SCRATCHObservableCombinePair.PairValue<CallbackResultViewData<RecipeSummaryViewData>, CallbackResultViewData<List<RecipeSummaryViewData>>>,
            SCRATCHSubscriptionManager, RecipeListContentProviderImpl> {
        @Override
        public void accept(final SCRATCHObservableCombinePair.PairValue<CallbackResultViewData<RecipeSummaryViewData>, CallbackResultViewData<List<RecipeSummaryViewData>>> pair,
                           final SCRATCHSubscriptionManager subscriptionManager, final RecipeListContentProviderImpl contentProvider) {
            // first is the weekly recipe result and second the list, matching the order given to
            // the combined pair.
            contentProvider.handleRecipesCallback(pair.first(), pair.second());
        }
    }
}
