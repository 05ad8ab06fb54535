/*
 * Turns recipe summaries into the grid sections of the recipe list screen and publishes them
 * through a behavior subject. On attach it asks the reload strategy to refresh if needed, then
 * subscribes to its reload signal. Any reason other than NONE pushes a pending state and calls the
 * subclass's refreshRecipes, which fetches data, calls buildSections, and publishes success or
 * calls notifyError. buildSections yields an optional weekly-recipe header, a title header and an
 * item grid with the weekly recipe filtered out. Recipe taps go through a connectivity-aware
 * action, then log analytics and navigate through the weakly held delegate.
 */
package com.pelranex.viewmodel.recipe.list.provider.impl;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.RouteBuilder;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.home.provider.BaseContentProvider;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModelImpl;
import com.pelranex.viewmodel.recipe.list.provider.RecipeListContentProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseRecipeListContentProvider extends BaseContentProvider<RecipeCellNavigationDelegate> implements RecipeListContentProvider {

    /**
     * Section identifiers given to the grid sections built in buildSections.
     */
    private static final String RECIPES_SECTION = "Recipes";
    private static final String RECIPE_HEADER_SECTION = "RecipeHeader";
    private static final String TOP_RECIPE_SECTION = "TopRecipe";

    private final ScreenReloadStrategy reloadStrategy;
    private final ViewModelComponentFactory componentFactory;
    private final LocalizedStringSource stringSource;
    private final SCRATCHConnectivityService connectivityService;
    private final AnalyticsService analyticsService;

    /**
     * A behavior subject, so a new subscriber immediately receives the latest state, whether
     * pending, success or error.
     */
    protected final SCRATCHBehaviorSubject<SCRATCHStateData<List<GridSectionViewModel>>> sectionObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Held weakly so the provider does not keep the screen's delegate alive; it starts empty, so
     * navigation is skipped until a delegate is set.
     */
    protected SCRATCHWeakReference<RecipeCellNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);

    public BaseRecipeListContentProvider(final ScreenReloadStrategy reloadStrategy,
                                         final ViewModelComponentFactory componentFactory,
                                         final LocalizedStringSource stringSource,
                                         final SCRATCHConnectivityService connectivityService,
                                         final AnalyticsService analyticsService) {
        this.reloadStrategy = reloadStrategy;
        this.componentFactory = componentFactory;
        this.stringSource = stringSource;
        this.connectivityService = connectivityService;
        this.analyticsService = analyticsService;
    }

    /**
     * Refresh is requested first, then reload reasons are observed under the given subscription
     * manager.
     */
    @Override
    public void attach(final SCRATCHSubscriptionManager subscriptionManager) {
        reloadStrategy.refreshIfNeeded();
        subscribeToReloadStrategy(subscriptionManager);
    }

    /**
     * Replaces the whole weak reference; null is accepted and makes later taps skip navigation.
     */
    @Override
    public void setScreenNavigationDelegate(@Nullable final RecipeCellNavigationDelegate screenNavigationDelegate) {
        this.navigationDelegate = new SCRATCHWeakReference<>(screenNavigationDelegate);
    }

    /**
     * Returns the subject itself, typed as a plain observable so callers only read it.
     */
    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        return sectionObservable;
    }

    /**
     * Called after a pending state has been published, with the child subscription manager from
     * the reload subscription.
     */
    public abstract void refreshRecipes(SCRATCHSubscriptionManager subscriptionManager);

    /**
     * Example: a weekly recipe with id "a" and regular recipes a, b and c give three sections:
     * TopRecipe holding a, RecipeHeader holding the title cell, and Recipes holding b and c.
     * Without a weekly recipe the TopRecipe section is not built.
     */
    protected List<GridSectionViewModel> buildSections(
            @Nullable final RecipeSummaryViewData recipeOfTheWeek, final List<RecipeSummaryViewData> regularRecipes) {

        final List<GridSectionViewModel> sections = new ArrayList<>();
        // Replaced only when a weekly recipe exists; the filter below uses it to drop that recipe
        // from the regular list.
        String weeklyRecipeId = "";

        if (recipeOfTheWeek != null) {
            // defaultString converts a possibly null id before it is used in the comparison.
            weeklyRecipeId = SCRATCHStringUtils.defaultString(recipeOfTheWeek.getId());
            // The factory result is cast to the implementation so its tap action can be set; the
            // tap is tagged as a weekly recipe tap.
            final RecipeOfTheWeekViewModelImpl recipeOfTheWeekViewModel = (RecipeOfTheWeekViewModelImpl) componentFactory.create(RecipeOfTheWeekViewModel.class, recipeOfTheWeek);
            recipeOfTheWeekViewModel.setTapAction(getRecipeDetailsTapAction(recipeOfTheWeek, RecipeTapSource.RecipesWeekly, analyticsService));
            final GridSectionViewModel topRecipeSection = GridSectionViewModelBase.builder()
                    .identifier(TOP_RECIPE_SECTION)
                    .type(GridSectionViewModel.Type.HEADER)
                    .cells(Collections.singletonList(recipeOfTheWeekViewModel))
                    .build();
            sections.add(topRecipeSection);
        }

        // Recipes Header
        final GridSectionCellViewModel.Context headerContext = new GridSectionCellViewModel.Context()
                .withSeparator()
                .withTitle(stringSource.get(LocalizedString.WEEK_RECIPES_TITLE))
                .withSubtitle(stringSource.get(LocalizedString.WEEK_RECIPES_SUBTITLE));
        // Same pattern for the title cell: created from the context, then cast to the
        // implementation.
        final GridSectionCellViewModelImpl gridSectionViewModel = (GridSectionCellViewModelImpl) componentFactory.create(GridSectionCellViewModel.class, headerContext);
        final GridSectionViewModel recipesHeaderSection = GridSectionViewModelBase.builder()
                .identifier(RECIPE_HEADER_SECTION)
                .type(GridSectionViewModel.Type.SECTION_TITLE)
                .cells(Collections.singletonList(gridSectionViewModel))
                .build();
        sections.add(recipesHeaderSection);

        // The lambda below needs an effectively final copy, because weeklyRecipeId is reassigned
        // above.
        final String finalWeeklyRecipeId = weeklyRecipeId;
        // Regular Recipes, without the recipe of the week
        final List recipesCollection = Stream.of(regularRecipes)
                .filter(recipe -> !Objects.equals(recipe.getId(), finalWeeklyRecipeId))
                .mapIndexed((index, recipe) -> {
                    final RecipeRegularViewModelImpl viewModel = (RecipeRegularViewModelImpl) componentFactory.create(RecipeRegularViewModel.class, recipe);
                    // Regular cells report RecipeTapSource.Recipes, while the weekly cell reports
                    // RecipesWeekly; both use the same navigation path.
                    viewModel.setTapAction(getRecipeDetailsTapAction(recipe, RecipeTapSource.Recipes, analyticsService));
                    return viewModel;
                }).toList();
        // Built even when the filtered list is empty, so the items section is present with no
        // cells.
        final GridSectionViewModel regularRecipesSection = GridSectionViewModelBase.builder()
                .identifier(RECIPES_SECTION)
                .type(GridSectionViewModel.Type.ITEMS)
                .cells(recipesCollection)
                .build();
        sections.add(regularRecipesSection);

        return sections;
    }

    /**
     * Publishes an error state with a zero error code and the given message, together with the
     * sections passed in.
     */
    protected void notifyError(final String errorMessage, final List<GridSectionViewModel> sections) {
        sectionObservable.notifyEvent(SCRATCHStateData.createWithError(new SCRATCHError(0, errorMessage), sections));
    }

    /**
     * The action receives this provider and calls back into it, so navigation reads the delegate
     * at tap time instead of relying on the one passed to the action here.
     */
    private ItemActionWithConnectivity<Object, BaseRecipeListContentProvider> getRecipeDetailsTapAction(
            final RecipeSummaryViewData recipeSummaryViewData, final RecipeTapSource source, final AnalyticsService analyticsService) {
        return new ItemActionWithConnectivity<Object, BaseRecipeListContentProvider>(this, connectivityService, stringSource, navigationDelegate.get()) {
            @Override
            protected void performWithConnectivity(final BaseRecipeListContentProvider contentProvider, @Nullable final Object item) {
                contentProvider.navigateToRecipeDetails(recipeSummaryViewData, source, item, analyticsService);
            }
        };
    }

    /**
     * Does nothing if the delegate is unset or has been collected, or if the recipe has no id;
     * otherwise it builds the details route, logs a view event, then navigates.
     */
    private void navigateToRecipeDetails(final RecipeSummaryViewData recipeSummaryViewData, final RecipeTapSource source,
                                         @Nullable final Object item, final AnalyticsService analyticsService) {
        final RecipeCellNavigationDelegate recipeCellNavigationDelegate = navigationDelegate.get();
        final String recipeId = recipeSummaryViewData.getId();
        if (recipeCellNavigationDelegate != null && recipeId != null) {
            final SCRATCHRoute route = RouteBuilder.recipeDetails(recipeId, recipeSummaryViewData.getRecipeUrl(), source);
            // Logged before navigating, with a null first argument and the fixed "allRecipes"
            // label whatever the tap source.
            analyticsService.trackViewRecipe(null, recipeSummaryViewData.getTitle(), "allRecipes");
            recipeCellNavigationDelegate.navigateToRecipeDetails(route, item);
        }
    }

    /**
     * NONE is filtered out, so only real reload requests refresh; the provider itself is handed to
     * the consumer on each event.
     */
    private void subscribeToReloadStrategy(final SCRATCHSubscriptionManager subscriptionManager) {
        reloadStrategy.shouldReload()
                .filter(SCRATCHFilters.isNotEqualTo(ReloadReason.NONE))
                .subscribeWithChildSubscriptionManager(subscriptionManager, this, new ShouldReloadConsumer());
    }

    /**
     * Static, so it holds no implicit reference to the provider; the provider arrives as the third
     * argument.
     */
    private static class ShouldReloadConsumer implements SCRATCHConsumer3<ReloadReason, SCRATCHSubscriptionManager, BaseRecipeListContentProvider> {
        @Override
        public void accept(final ReloadReason reloadReason, final SCRATCHSubscriptionManager subscriptionManager, final BaseRecipeListContentProvider contentProvider) {
            // Pending is published before the fetch starts, so observers can show loading while
            // refreshRecipes runs.
            contentProvider.sectionObservable.notifyEvent(SCRATCHStateData.createPending());
            contentProvider.refreshRecipes(subscriptionManager);
        }
    }
}
