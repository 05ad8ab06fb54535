/*
 * Turns the meal planner's current meals source into a stream of grid sections for the recipe list
 * screen. Callers push a source through setMealsProvider and read getSections. getSections
 * switches to either the meals of a period or the favourite recipes, depending on the source's
 * type, and maps each emission through one of two section-building functions. Both functions call
 * back into this provider to build recipe cells. Each cell gets a tap action, and period cells
 * also get delete and toggle-cooked actions; these reach the use cases, analytics and a shared
 * navigation proxy. Every section list built from meals ends with a disclaimer section.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.provider;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.routes.RouteBuilder;
import com.pelranex.routes.RouteParams;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.ToggleMealIsCookedUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerMealsProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListNavigationDelegate;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModelBase;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import static com.dralanor.scratch.core.SCRATCHCollectionUtils.castToSuperType;
import static com.dralanor.scratch.core.SCRATCHCollectionUtils.isNotEmpty;
import static com.dralanor.scratch.core.event.SCRATCHStateData.createPending;
import static com.dralanor.scratch.core.event.SCRATCHStateData.createSuccess;
import static com.dralanor.scratch.core.event.SCRATCHStateData.createWithError;
import static com.dralanor.scratch.core.event.SCRATCHStateData.createWithErrors;
import static com.pelranex.util.MealPlannerUtil.mapFromRecipeToMealViewData;

/**
 * ContentProvider reads MealsProvider object type and produces the list of cells which needs to be shown
 * This is generic provider, which needs to handle all cases - both case when FAVOURITES is visible and
 * when one of CURRENT, NEXT or PAST is visible.
 */
@FieldsAndParametersAreNonnullByDefault
@ReturnValueAreNonnullByDefault
@Deprecated
public class MealPlannerRecipeListContentProviderImpl implements MealPlannerRecipeListContentProvider {

    /**
     * Identifiers of the four section kinds a list can contain: uncooked or favourite recipes,
     * cooked recipes, the cooked section's title, and the disclaimer.
     */
    private static final String RECIPE_CELL_IDENTIFIER = "recipesCell";
    private static final String COOKED_RECIPE_CELL_IDENTIFIER = "cookedRecipesCell";
    private static final String COOKED_RECIPE_SECTION_TITLE_IDENTIFIER = "cookedRecipesSectionTitle";
    private static final String RECIPE_DISCLAIMER_CELL_IDENTIFIER = "recipesDisclaimerCell";

    /**
     * These collaborators are shared by every cell and action built here, and the section
     * functions reach them through their parent.
     */
    private final MyMealsForPeriodUseCase myMealsForPeriodUseCase;
    private final RemoveMealFromWeekUseCase removeMealFromWeekUseCase;
    private final ToggleMealIsCookedUseCase toggleMealIsCookedUseCase;
    private final ViewModelComponentFactory componentFactory;
    private final LocalizedStringSource stringSource;
    private final AnalyticsService analyticsService;
    private final FavouriteRecipesUseCase favouriteRecipesUseCase;
    /**
     * Cells and tap actions are handed this proxy, and setScreenNavigationDelegate forwards the
     * delegate to it, so the delegate may be set after the cells are built.
     */
    private final MealPlannerRecipeListNavigationDelegateProxy navigationDelegateProxy = new MealPlannerRecipeListNavigationDelegateProxy();
    /**
     * Holds the latest meals source pushed by setMealsProvider; getSections derives every section
     * list from it.
     */
    private final SCRATCHBehaviorSubject<MealPlannerMealsProvider> providerObservable = SCRATCHObservables.behaviorSubject();
    private final AtomicBoolean carouselAutomaticallyShown = new AtomicBoolean(false);

    MealPlannerRecipeListContentProviderImpl(MyMealsForPeriodUseCase myMealsForPeriodUseCase,
                                             RemoveMealFromWeekUseCase removeMealFromWeekUseCase,
                                             ToggleMealIsCookedUseCase toggleMealIsCookedUseCase,
                                             ViewModelComponentFactory componentFactory,
                                             LocalizedStringSource stringSource,
                                             AnalyticsService analyticsService,
                                             FavouriteRecipesUseCase favouriteRecipesUseCase) {
        this.myMealsForPeriodUseCase = myMealsForPeriodUseCase;
        this.removeMealFromWeekUseCase = removeMealFromWeekUseCase;
        this.toggleMealIsCookedUseCase = toggleMealIsCookedUseCase;
        this.componentFactory = componentFactory;
        this.stringSource = stringSource;
        this.analyticsService = analyticsService;
        this.favouriteRecipesUseCase = favouriteRecipesUseCase;
    }

    @Override
    public void setScreenNavigationDelegate(@Nullable MealPlannerRecipeListNavigationDelegate navigationDelegate) {
        // Only the proxy's delegate changes here. Cells already built keep the same proxy
        // instance, because the field is final.
        navigationDelegateProxy.setNavigationDelegate(navigationDelegate);
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        // distinctUntilChanged skips a source equal to the previous one, so pushing the same
        // source again does not rebuild cells. switchMap drops the previous source's stream when a
        // new source arrives, so only the latest source's meals reach the screen.
        return providerObservable.distinctUntilChanged()
                .switchMap(provider -> {
                    // A period source reads that period's meals, already wrapped in a state, and
                    // maps them with the period function. That function splits cooked from
                    // uncooked meals and picks a period-specific disclaimer.
                    if (provider instanceof MealPlannerMealsProvider.Period) {
                        MealPlannerPeriodCore period = ((MealPlannerMealsProvider.Period) provider).getPeriod();
                        return myMealsForPeriodUseCase.mealsForPeriod(period)
                                .map(new MapMealsForPeriodToSectionsFunction(period, this));
                    }

                    if (provider instanceof MealPlannerMealsProvider.Favourite) {
                        // Favourite recipes are converted to meal view data and always wrapped as
                        // a success state before mapping, so this path never reports pending or
                        // error for favourites.
                        return favouriteRecipesUseCase.favouriteRecipeList()
                                .map(list -> createSuccess(mapFromRecipeToMealViewData(list)))
                                .map(new MapMealsToSectionsFunction(this));
                    }

                    // Any other source type yields a single error state with no sections, not even
                    // the disclaimer.
                    return SCRATCHObservables.just(createWithError(
                            new SCRATCHError(0, "Meal planner provider not recognized."), null));
                });
    }

    @Override
    public void setMealsProvider(MealPlannerMealsProvider provider) {
        // Emits the source to getSections subscribers, which rebuild the whole section list for
        // each distinct source.
        providerObservable.notifyEvent(provider);
    }

    /**
     * Builds one favourite cell per recipe, in list order, with only a tap action and no period. A
     * null list yields an empty list.
     */
    private List<MyMealsForPeriodRecipeCellViewModelBase> buildFavouriteRecipeViewModels(@Nullable List<MealViewDataCore> recipes) {
        return Stream.ofNullable(recipes)
                .map(recipe -> {
                    MyMealsForPeriodRecipeCellViewModel.Context context = MyMealsForPeriodRecipeCellViewModel.Context.build(recipe, true, true, navigationDelegateProxy);
                    // The factory result is cast to the base cell type so that actions can be set
                    // on it.
                    MyMealsForPeriodRecipeCellViewModelBase cellViewModel = (MyMealsForPeriodRecipeCellViewModelBase) componentFactory.create(MyMealsForPeriodRecipeCellViewModel.class, context);

                    setRecipeCellTapAction(cellViewModel, recipe, null);

                    return cellViewModel;
                })
                .toList();
    }

    /**
     * Builds cells only for meals that pass condition, keeping input order. Each cell gets tap,
     * delete and toggle-cooked actions bound to this period, and trackAnalytics affects only the
     * toggle action. A null list yields an empty list.
     */
    private List<MyMealsForPeriodRecipeCellViewModelBase> buildFilteredRecipeViewModels(@Nullable List<MealViewDataCore> recipes,
                                                                                        Predicate<MealViewDataCore> condition,
                                                                                        MealPlannerPeriodCore period,
                                                                                        boolean trackAnalytics) {

        return Stream.ofNullable(recipes)
                .filter(condition)
                .map(recipe -> {
                    MyMealsForPeriodRecipeCellViewModel.Context context = MyMealsForPeriodRecipeCellViewModel.Context.build(recipe, navigationDelegateProxy);
                    MyMealsForPeriodRecipeCellViewModelBase cellViewModel = (MyMealsForPeriodRecipeCellViewModelBase) componentFactory.create(MyMealsForPeriodRecipeCellViewModel.class, context);

                    setRecipeCellTapAction(cellViewModel, recipe, period);
                    setRecipeCellDeleteFromWeekAction(cellViewModel, recipe);
                    setRecipeCellToggleIsCookedAction(cellViewModel, recipe, period, trackAnalytics);

                    return cellViewModel;
                })
                .toList();
    }

    private void setRecipeCellTapAction(MyMealsForPeriodRecipeCellViewModelBase cellViewModel, RecipeViewDataCore recipeViewData, @Nullable MealPlannerPeriodCore period) {
        // A recipe without an id gets no tap action from here.
        if (recipeViewData.getId() == null) {
            return;
        }

        // The route is built once per cell and reused by every tap. For period cells, the period's
        // enum name is added as a route parameter. Favourite cells are built with a null period,
        // so they get neither that parameter nor the view analytics.
        SCRATCHRoute targetRoute = RouteBuilder.recipeDetails(recipeViewData.getId(), recipeViewData.getRecipeUrl(), RecipeTapSource.MealPlanner);
        if (period != null) {
            targetRoute.addParam(RouteParams.PARAM_PERIOD, period.name());
        }

        // On tap, period cells report the recipe view first. Navigation then goes through the
        // proxy rather than a delegate captured at build time.
        cellViewModel.setTapAction(action -> {
            if (period != null) {
                analyticsService.trackViewRecipe(period, recipeViewData.getTitle(), "tadaRecipeList");
            }

            navigationDelegateProxy.navigateToRecipeDetails(targetRoute);
        });
    }

    private void setRecipeCellDeleteFromWeekAction(MyMealsForPeriodRecipeCellViewModelBase cellViewModel, MealViewDataCore mealToRemove) {
        // Each cell gets its own action, holding this meal and this provider as parent.
        cellViewModel.setDeleteAction(new RemoveMealFromWeekAction(removeMealFromWeekUseCase, mealToRemove, this, analyticsService));
    }

    private void setRecipeCellToggleIsCookedAction(MyMealsForPeriodRecipeCellViewModelBase cellViewModel, MealViewDataCore recipe, MealPlannerPeriodCore period, boolean trackAnalytics) {
        // Each cell gets its own action, bound to this meal, period and analytics flag.
        cellViewModel.setToggleIsCookedAction(new ToggleIsCookedAction(toggleMealIsCookedUseCase, recipe, period, trackAnalytics, analyticsService, this));
    }

    @Override
    public void attach(SCRATCHSubscriptionManager subscriptionManager) {
    }

    /**
     * Maps a state of meal view data to a state of sections while keeping the state kind. It is
     * used directly for favourites and as the base of the period function. It receives the
     * provider as the parent passed to apply instead of keeping it in a field.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MapMealsToSectionsFunction extends SCRATCHFunctionWithWeakParent<SCRATCHStateData<List<MealViewDataCore>>, SCRATCHStateData<List<GridSectionViewModel>>, MealPlannerRecipeListContentProviderImpl> {

        public MapMealsToSectionsFunction(@Nonnull MealPlannerRecipeListContentProviderImpl sectionContentProvider) {
            super(sectionContentProvider);
        }

        @Override
        protected SCRATCHStateData<List<GridSectionViewModel>> apply(SCRATCHStateData<List<MealViewDataCore>> meals, @Nonnull MealPlannerRecipeListContentProviderImpl sectionContentProvider) {
            // Sections are built from whatever data the state carries, so pending and error states
            // still carry cells and the disclaimer.
            List<GridSectionViewModel> sections = buildSections(meals.getData(), sectionContentProvider);

            // Pending is checked before errors, so a pending state that also has errors is passed
            // on as pending and its errors are dropped.
            if (meals.isPending()) {
                return createPending(sections);
            } else if (meals.hasErrors()) {
                return createWithErrors(meals.getErrors(), sections);
            } else {
                return createSuccess(sections);
            }
        }

        @Override
        protected SCRATCHStateData<List<GridSectionViewModel>> defaultValue() {
            // Fallback result of this function type: a pending state with no sections.
            return createPending();
        }

        /**
         * Example: three favourites give a recipes section, then the disclaimer. With no
         * favourites only the disclaimer is left, because the recipes section is added only when
         * it has cells.
         */
        public List<GridSectionViewModel> buildSections(@Nullable List<MealViewDataCore> viewData, @Nonnull MealPlannerRecipeListContentProviderImpl sectionContentProvider) {
            List<MyMealsForPeriodRecipeCellViewModelBase> cellViewModels = sectionContentProvider.buildFavouriteRecipeViewModels(viewData);

            List<GridSectionViewModel> sections = new ArrayList<>();

            if (isNotEmpty(cellViewModels)) {
                sections.add(buildRecipesSection(cellViewModels));
            }

            sections.add(buildDisclaimerSection(sectionContentProvider));

            return sections;
        }

        /**
         * The disclaimer cell is created from the localized string key, which subclasses choose by
         * overriding getDisclaimerLocalizedStringKey.
         */
        protected GridSectionViewModelBase buildDisclaimerSection(MealPlannerRecipeListContentProviderImpl sectionContentProvider) {
            return GridSectionViewModelBase.builder()
                    .identifier(RECIPE_DISCLAIMER_CELL_IDENTIFIER)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .cells(Collections.singletonList(sectionContentProvider.componentFactory.create(MealPlannerRecipeDisclaimerCellViewModel.class, getDisclaimerLocalizedStringKey())))
                    .build();
        }

        public LocalizedString getDisclaimerLocalizedStringKey() {
            return LocalizedString.MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_FAVOURITE_LIST;
        }

        /**
         * Shared by both functions; castToSuperType lets the recipe cell list serve as the
         * section's general cell list.
         */
        protected static GridSectionViewModelBase buildRecipesSection(List<MyMealsForPeriodRecipeCellViewModelBase> cellViewModels) {
            return GridSectionViewModelBase.builder()
                    .identifier(RECIPE_CELL_IDENTIFIER)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .cells(castToSuperType(cellViewModels))
                    .build();
        }

    }

    /**
     * Period variant: puts uncooked and cooked meals in separate sections and picks the disclaimer
     * by period.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MapMealsForPeriodToSectionsFunction extends MapMealsToSectionsFunction {
        private final MealPlannerPeriodCore period;

        public MapMealsForPeriodToSectionsFunction(MealPlannerPeriodCore period, MealPlannerRecipeListContentProviderImpl sectionContentProvider) {
            super(sectionContentProvider);
            this.period = period;
        }

        @Override
        public List<GridSectionViewModel> buildSections(@Nullable List<MealViewDataCore> viewData, @Nonnull MealPlannerRecipeListContentProviderImpl sectionContentProvider) {
            List<GridSectionViewModel> result = new ArrayList<>();

            // Each meal is tested by both opposite filters, so it lands in one of the two lists,
            // and only uncooked cells report analytics when toggled. Example: two uncooked meals
            // and one cooked meal give recipes, cooked title, cooked recipes and disclaimer, four
            // sections in all. With no cooked meals, the title is left out as well.
            List<MyMealsForPeriodRecipeCellViewModelBase> notCookedRecipes = sectionContentProvider.buildFilteredRecipeViewModels(viewData, meal -> !meal.getIsCooked(), period, true);
            List<MyMealsForPeriodRecipeCellViewModelBase> cookedRecipes = sectionContentProvider.buildFilteredRecipeViewModels(viewData, MealViewDataCore::getIsCooked, period, false);

            if (isNotEmpty(notCookedRecipes)) {
                result.add(buildRecipesSection(notCookedRecipes));
            }

            if (isNotEmpty(cookedRecipes)) {
                result.add(buildCookedRecipesSectionTitle(sectionContentProvider));
                result.add(buildCookedRecipesSection(cookedRecipes));
            }

            result.add(buildDisclaimerSection(sectionContentProvider));

            return result;
        }

        private static GridSectionViewModelBase buildCookedRecipesSection(List<MyMealsForPeriodRecipeCellViewModelBase> cellViewModels) {
            return GridSectionViewModelBase.builder()
                    .identifier(COOKED_RECIPE_CELL_IDENTIFIER)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .cells(castToSuperType(cellViewModels))
                    .build();
        }

        /**
         * The title section holds one cell whose text is looked up at build time from the string
         * source.
         */
        private static GridSectionViewModelBase buildCookedRecipesSectionTitle(MealPlannerRecipeListContentProviderImpl sectionContentProvider) {
            return GridSectionViewModelBase.builder()
                    .identifier(COOKED_RECIPE_SECTION_TITLE_IDENTIFIER)
                    .type(GridSectionViewModel.Type.SECTION_TITLE)
                    .cells(Collections.singletonList(
                            sectionContentProvider.componentFactory.create(GridSectionCellViewModel.class,
                                    new GridSectionCellViewModel.Context()
                                            .withTitle(sectionContentProvider.stringSource.get(LocalizedString.MEAL_PLANNER_COOKED_RECIPES_SECTION_TITLE)))))
                    .build();
        }

        @Override
        public LocalizedString getDisclaimerLocalizedStringKey() {
            // NEXT and PREVIEW share one key; any other period falls back to the favourites
            // disclaimer key.
            switch (period) {
                case NEXT:
                case PREVIEW:
                    return LocalizedString.MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_NEXT;
                case CURRENT:
                    return LocalizedString.MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_CURRENT;
                case PAST:
                    return LocalizedString.MEAL_PLANNER_RECIPE_LIST_DISCLAIMER_PAST;
                default:
                    return super.getDisclaimerLocalizedStringKey();
            }
        }
    }

    /**
     * Delete action for a period cell, fixed to one meal when the cell is built.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class RemoveMealFromWeekAction extends ActionImpl<MealPlannerRecipeListContentProviderImpl> {
        private final RemoveMealFromWeekUseCase removeMealFromWeekUseCase;
        private final MealViewDataCore mealToRemove;
        private final AnalyticsService analyticsService;

        public RemoveMealFromWeekAction(RemoveMealFromWeekUseCase removeMealFromWeekUseCase, MealViewDataCore mealToRemove, MealPlannerRecipeListContentProviderImpl parent, AnalyticsService analyticsService) {
            super(parent);
            this.removeMealFromWeekUseCase = removeMealFromWeekUseCase;
            this.mealToRemove = mealToRemove;
            this.analyticsService = analyticsService;
        }

        @Override
        protected void perform(MealPlannerRecipeListContentProviderImpl parent) {
            // Analytics is reported before the removal call, so it is sent even if that call
            // throws. The removal passes both the meal id and the recipe id.
            analyticsService.trackAddRemoveRecipe(mealToRemove.getTitle(), false);
            removeMealFromWeekUseCase.removeMealFromWeek(mealToRemove.getMealId(), mealToRemove.getId());
        }
    }

    /**
     * Toggle-cooked action for a period cell. The period and the trackAnalytics flag are fixed
     * when the cell is built.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class ToggleIsCookedAction extends ActionImpl<MealPlannerRecipeListContentProviderImpl> {

        private final boolean trackAnalytics;
        private final MealPlannerPeriodCore period;
        private final MealViewDataCore recipe;
        private final ToggleMealIsCookedUseCase toggleMealIsCookedUseCase;
        private final AnalyticsService analyticsService;

        public ToggleIsCookedAction(ToggleMealIsCookedUseCase toggleMealIsCookedUseCase, MealViewDataCore recipe, MealPlannerPeriodCore period, boolean trackAnalytics, AnalyticsService analyticsService, MealPlannerRecipeListContentProviderImpl parent) {
            super(parent);
            this.trackAnalytics = trackAnalytics;
            this.period = period;
            this.recipe = recipe;
            this.toggleMealIsCookedUseCase = toggleMealIsCookedUseCase;
            this.analyticsService = analyticsService;
        }

        @Override
        protected void perform(MealPlannerRecipeListContentProviderImpl parent) {
            // Only cells built from uncooked meals pass trackAnalytics as true, so only toggles
            // from those cells are reported. The toggle itself runs either way, by meal id.
            if (trackAnalytics) {
                analyticsService.trackMealCooked(period, recipe.getTitle());
            }

            toggleMealIsCookedUseCase.toggleIsCooked(recipe.getMealId());
        }

    }

}
